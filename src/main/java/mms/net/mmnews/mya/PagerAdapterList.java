/*
 * Feeds a ViewPager one page per Data record using the detail layout: instantiateItem fills the
 * title, description, date and image, adds the view to the container and returns it as the page
 * key. Descriptions go through ChangingFont, which parses the HTML twice into flat plain text, and
 * dates are reformatted by ChangingDateFormat. Link taps go to onClick, which opens WebDetail with
 * the link held in the tapped view's tag.
 */
package mms.net.mmnews.mya;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.image.ImageLoader;

public class PagerAdapterList extends PagerAdapter implements
		View.OnClickListener {

	Context context;
	public static ArrayList<String> row;
	public static ArrayList<String> page;
	public ArrayList<Data> item;
	ImageView click;
	Typeface type;
	
	String url;
	/**
	 * One formatter shared by every page.
	 */
	ChangingDateFormat dateFormat = new ChangingDateFormat();
	int loader = R.drawable.icon72;
	ImageLoader imageLoader;

	@SuppressLint("UseSparseArrays")
	public PagerAdapterList(Context context, ArrayList<Data> data) {
		this.context = context;
		this.item = data;
		imageLoader = new ImageLoader(context);

	}

	@Override
	public int getCount() {

		return item.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The key is the page view itself.
		return view == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams")
		View itemView = inflater.inflate(R.layout.detail, container, false);
		TextView txtDesp = (TextView) itemView.findViewById(R.id.tvdescription);
		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.llp);
		TextView txttitle = (TextView) itemView.findViewById(R.id.tvTitle);
		ImageView view = (ImageView) itemView.findViewById(R.id.ivpage);
		TextView txtdate = (TextView) itemView.findViewById(R.id.tvDate);
		click = (ImageView) itemView.findViewById(R.id.button);

		txtDesp.setTextSize(14);
		String desp = item.get(position).getDescription();
		String tt = item.get(position).getTitle();
		String tst = item.get(position).getImage();
		txttitle.setTextSize(16);
		txtdate.setTextColor(Color.GRAY);
		// Values containing "alt" get no image; every other value gets "http:" in front, so a
		// value starting with // becomes a full http address.
		if (tst.contains("alt"))
			tst = "";
		else
			tst = "http:" + tst;

		// Only false in the "alt" case, because the prefix makes every other value non-empty.
		if (!tst.isEmpty()) {

			imageLoader.DisplayImages(tst, loader, context, ll,txtDesp);
		}
		// An empty title and a non-empty one end up the same way: the text is set to the record's
		// title.
		if (tt.isEmpty()) {
			txttitle.setText("");
		} else {
			
			txttitle.setText(tt);
		}
		if (desp.isEmpty()) {

			txtDesp.setText("");

		} else {

			// The text is parsed as HTML here and parsed again inside stripHtml, then its
			// whitespace is flattened.
			desp = ChangingFont(desp);
			txtDesp.setText(desp);

		}
		// The record's raw date text goes in, and ChangingDateFormat decides the printed form.
		String dat = dateFormat.ChangingDate(item.get(position).getDate());
		txtdate.setText(dat);
		container.addView(itemView);
		// The tag carries this page's link; the url field holds only the last built page's.
		url = item.get(position).getLink();
		// The tag carries each page's own link to onClick, independent of the shared click and url
		// fields.
		click.setTag(url);
		click.setMaxWidth(151);
		click.setMaxHeight(39);

		click.setOnClickListener(this);
		return itemView;

	}

	/**
	 * Runs Html.fromHtml twice, once here and once in stripHtml, so entities that were escaped
	 * twice end up decoded. The result has no line breaks, no-break spaces or object characters.
	 */
	private String ChangingFont(String st) {

		SpannedString txt = new SpannedString(Html.fromHtml(st));
		String sss = txt.toString();

		CharSequence ch = stripHtml(sss);
		return ch.toString();

	}

	/**
	 * Html.fromHtml gives plain text; newlines, no-break spaces and U+FFFC image placeholders
	 * become spaces, and the ends are trimmed.
	 */
	public CharSequence stripHtml(String s) {
		s = Html.fromHtml(s).toString();
		s = s.replace('\n', ' ');
		s = s.replace('\u00A0', ' ');// Unicode 0160<nobreakspace>
		s = s.replace('\uFFFC', ' ');
		s = s.trim();

		return s;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that instantiateItem returned.
		container.removeView((View) object);
	}

	
	@Override
	public void onClick(View v) {

		Bundle b = new Bundle();
		Intent i = new Intent(context, WebDetail.class);
		// The tag set in instantiateItem gives this page's link; an untagged view sends null.
		b.putString("URL", (String) v.getTag());

		i.putExtras(b);
		v.getContext().startActivity(i);

	}

	
}
