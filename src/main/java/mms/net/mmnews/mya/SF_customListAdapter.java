/*
 * Shows each Data entry of the list as a selectlist_item row, with its description and parsed date
 * in the zawgyi.ttf typeface and its thumbnail loaded through ImageLoader. The list given to the
 * constructor goes to ArrayAdapter and is also kept in item, and getView reads rows from item by
 * position. Rows are recycled: a passed-in convertView is reused, and its description, date and
 * image are set again on each call, so they never show an earlier row's values.
 */
package mms.net.mmnews.mya;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.image.ImageLoader;

public class SF_customListAdapter extends ArrayAdapter<Data> {

    /* This is the custom Item List Adapter*/
    ArrayList<Data> item;
    ImageView iv;
    CheckBox chk;
    Context context;
	Typeface type;
	public ImageLoader imageLoader; 
	int loader = R.drawable.loader;
	  private LayoutInflater layoutInflater;
    /**
     * ImageLoader gets the application context, while inflation and font loading use the context
     * passed in here.
     */
    public SF_customListAdapter(Context context, int resourceId, ArrayList<Data> list) {
        super(context, resourceId,list );
        item = list;
        this.context = context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(context.getApplicationContext()); 
    }

    public static void setOnRefreshListener(MF_DetailFragment mf_detailFragment) {
	}

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        
        if(view == null) {
        	// With a null parent the row's root layout parameters are not resolved against the
        	// list.
        	view = layoutInflater.inflate(R.layout.selectlist_item,null);
         
        }
        // The typeface is read from the asset again on every call and kept in the shared type
        // field.
        type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");
        chk = (CheckBox)view.findViewById(R.id.chk_select);

        iv = (ImageView) view.findViewById(R.id.thumb);
        
        TextView tvdesp = (TextView)view.findViewById(R.id.desp);
        tvdesp.setTypeface(type);
        tvdesp.setTextSize(12);
        tvdesp.setText(item.get(position).getDescription());
        
        TextView tvDate = (TextView)view.findViewById(R.id.date);
        tvDate.setTypeface(type);
        
        String ddate = item.get(position).getDate();
        // A parse failure is logged and leaves the date empty, so a reused view shows no stale
        // date.
        try {
        	// For example "2015-03-01T10:20:30+0630" matches this pattern; a null date or text
        	// without the offset makes parse throw, which lands in the catch below.
        	DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // The stored text is read at the offset it carries and shown in the device's locale
            // format.
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Rangoon"));
             Date date = formatter.parse(ddate);
             // Date.toLocaleString uses the device's default time zone, so a +0630 timestamp is
             // shown shifted to that zone.
             tvDate.setText(date.toLocaleString());
         } catch (Exception e) {
             tvDate.setText("");
             e.printStackTrace();
         }

        imageLoader.DisplayImage(item.get(position).getImage(), loader, iv);
        return view;
    }

}
