/*
 * Adapts a list of Data items to mf_list_item rows. Each row gets the item's description, a date
 * reformatted for display and a thumbnail handed to ImageLoader. Rows are recycled through
 * convertView, and the description and date are drawn in the bundled zawgyi.ttf font.
 */
package mms.net.mmnews.mya.weather;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import mms.net.mmnews.mya.MF_DetailFragment;
import mms.net.mmnews.mya.R;
import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.image.ImageLoader;

public class WF_CustomListAdapter extends ArrayAdapter<Data> {

	Context context;

	public ImageLoader imageLoader;
	ImageView iv; 
	Typeface type;
	ArrayList<Data> item;
	/**
	 * Placeholder drawable id passed to ImageLoader along with each row's image.
	 */
	int loader = R.drawable.loader;
	private LayoutInflater layoutInflater;

	public WF_CustomListAdapter(Context context, int layoutId,
			ArrayList<Data> custom) {
		super(context, layoutId, custom);
		this.item = custom;
		this.context = context;

		layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	public static void setOnRefreshListener(MF_DetailFragment mf_detailFragment) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		// A new row is inflated only when no recycled view is given. A recycled row keeps its old
		// views, but the text, date and image below are all set again.
		if (view == null)
			view = layoutInflater.inflate(R.layout.mf_list_item, null);
		
		// The font is loaded from assets again on every getView call.
		type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");
		
		iv = (ImageView) view.findViewById(R.id.thumb);
		TextView tvdesp = (TextView) view.findViewById(R.id.desp);
		tvdesp.setTypeface(type);
		tvdesp.setTextSize(12);
		tvdesp.setText(item.get(position).getDescription());
		
		final TextView tvDate = (TextView) view.findViewById(R.id.date);
		tvDate.setTypeface(type);
		String ddate = item.get(position).getDate();
		try {
			// Z reads the offset the date carries, e.g. "+0000" in "…T09:30:00+0000".
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			// A date that doesn't match this pattern throws here and is caught below, which leaves
			// the date blank.
			long time = formatter.parse(ddate).getTime() ;
			// The millis are wrapped as /Date(…)/ and then stripped again, so value equals time:
			// 1000 becomes "/Date(1000)/", then "1000", then 1000L.
			String datestring = "/Date(" + time + ")/";  
			Calendar calendar = Calendar.getInstance();
			datestring = datestring.replace("/Date(", "").replace(")/", ""); 
			Long value =  Long.valueOf(datestring);
			calendar.setTimeInMillis(value); 
			// Shows the instant in the device's default time zone and locale format.
			tvDate.setText(calendar.getTime().toLocaleString());

		} catch(Exception e) {
			tvDate.setText("");
			e.printStackTrace();
		}

		imageLoader.DisplayImage(item.get(position).getImage(), loader, iv);

		return view;
	}

}
