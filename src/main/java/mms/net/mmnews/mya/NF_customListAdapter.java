/*
 * Fills each row of the last-hour list with a description, a reformatted date and a thumbnail from
 * a list of Data records. getView reuses a recycled row when given one and otherwise inflates
 * mf_list_item. It then styles the text with the Zawgyi asset font and passes the image URL to
 * ImageLoader.
 */
package mms.net.mmnews.mya;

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
import java.util.Date;
import java.util.TimeZone;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.image.ImageLoader;

public class NF_customListAdapter extends ArrayAdapter<Data> {

	Context context;
	ImageView iv;
	Typeface type;
	int loader = R.drawable.loader;
	private LayoutInflater layoutInflater;
	public ImageLoader imageLoader;
	ArrayList<Data> item;

	public NF_customListAdapter(Context context, int resourceId,
			ArrayList<Data> data) {
		// The resourceId only reaches ArrayAdapter; because getView is overridden, rows are always
		// inflated from mf_list_item whatever id is passed.
		super(context, resourceId, data);
		this.item = data;
		this.context = context;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context.getApplicationContext());

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem = convertView;

		// inflate the view when it is null
		if (listItem == null) {

			listItem = layoutInflater.inflate(R.layout.mf_list_item, null);

		}
		// Reloaded on every call and stored in a field, like iv, so both fields reflect only the
		// last row drawn.
		type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");

		iv = (ImageView) listItem.findViewById(R.id.thumb);

		TextView tvdesp = (TextView) listItem.findViewById(R.id.desp);
		tvdesp.setTypeface(type);
		tvdesp.setTextSize(12);

		tvdesp.setText(item.get(position).getDescription());

		TextView tvDate = (TextView) listItem.findViewById(R.id.date);

		tvDate.setTypeface(type);

		String ddate = item.get(position).getDate();
		// Z reads the offset the date carries, e.g. "+0000" in "…T09:30:00+0000".
		String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
		try {
			DateFormat formatter = new SimpleDateFormat(pattern);
			// Parsed at the date's own offset, then printed by toLocaleString in the device's zone.
			formatter.setTimeZone(TimeZone.getTimeZone("Asia/Rangoon"));
			Date date = formatter.parse(ddate);

			tvDate.setText(date.toLocaleString());
		} catch (Exception e) {
			// Clears the date so a recycled row never keeps the previous record's date when this
			// record's date is missing or malformed.
			tvDate.setText("");
			e.printStackTrace();
		}

		imageLoader.DisplayImage(item.get(position).getImage(), loader, iv);
		return listItem;
	}

	public static void setOnRefreshListener(MF_DetailFragment mf_DetailFragment) {
	}
}
