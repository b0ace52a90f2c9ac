/*
 * Builds one swipeable page per Data record for a ViewPager, showing the record's images,
 * description and date, with buttons to open its link, share it or open a web page.
 * instantiateItem inflates the detail layout, fills it, adds it to the container and returns the
 * root as the page key; destroyItem removes that same view. The static page list holds positions,
 * as decimal strings, whose pages show the ipage image. Each page's link is stored as its button's
 * tag and read back in onClick.
 */
package mms.net.mmnews.mya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.image.ImageLoader;

public class MF_viewpageradapter extends PagerAdapter implements View.OnClickListener {

	private static final int DRAG = 1;
	private static final int NONE = 0;
	private static final int ZOOM = 2;
	Context context;
	public ArrayList<Data> item;
	public MF_DetailList mypage;
	static public ArrayList<String> row;
	/**
	 * Static, so the list passed to the most recent constructor replaces it for every instance.
	 */
	static public ArrayList<String> page;
	/**
	 * Overwritten by every instantiateItem call, so it holds the link of the last page built,
	 * which may be a neighbour of the page on screen.
	 */
	String url;
	Typeface type;
	ImageView click;
	int loader = R.drawable.icon512a;
	ImageLoader imageLoader;
	Button btn_detail;
	ImageView ipage;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private int mode = NONE;
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist = 1.0F;
	private float d = 0.0F;
	private float newRot = 0.0F;
	private float[] lastEvent = null;

	// constructor
	public MF_viewpageradapter(Context con, ArrayList<Data> item,
			ArrayList<String> page) {
		this.context = con;
		this.page = page;
		this.item = item;
		imageLoader = new ImageLoader(context);

	}

	@Override
	public int getCount() {
		return item.size();

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated root, which is the page's key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so that the view is added explicitly further down and
		// can be removed again by destroyItem.
		View itemView = inflater.inflate(R.layout.detail, container, false);

		type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");

		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.llp);

		TextView txtDesp = (TextView) itemView
				.findViewById(R.id.tvdescription);
		TextView txttitle = (TextView) itemView.findViewById(R.id.tvTitle);

		TextView txtDDate = (TextView) itemView.findViewById(R.id.tv_date);

		btn_detail = (Button) itemView.findViewById(R.id.main_floating_button);

		ipage = (ImageView) itemView.findViewById(R.id.ivpage);
// Opens a fixed web address through an ACTION_VIEW intent started from the clicked view's context.
ipage.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, 
			    Uri.parse("http://www.google.com"));
					v.getContext().startActivity(intent);
	}
});
		TextView txtdate = (TextView) itemView.findViewById(R.id.tvDate);

		click = (ImageView) itemView.findViewById(R.id.button);

		txtDDate.setTypeface(type);
		txtDDate.setTextColor(Color.GRAY);

		txtDDate.setText(R.string.z_date);

		// Positions are stored as strings, so page 3 is matched as "3".
		String s = "" + position;
	
		if (page.contains(s)) {
			ipage.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the image's space in the layout, so pages with and without it line
			// up the same way.
			ipage.setVisibility(View.INVISIBLE);
		}

		final String tdesp = item.get(position).getDescription();

		final String ttitle = item.get(position).getTitle();

		String timg = item.get(position).getImage();

		String tdate = item.get(position).getDate();

		imageLoader.DisplayImages(timg, loader, context, ll, txtDesp);

		txttitle.setTextSize(16);

		String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
		try {
			DateFormat formatter = new SimpleDateFormat(pattern);
			formatter.setTimeZone(TimeZone.getTimeZone("Asia/Rangoon"));
			Date date = formatter.parse(tdate);
			String curdate = date.toLocaleString();
			txtdate.setText("- " + curdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		txtdate.setTextColor(Color.GRAY);

		if (ttitle.isEmpty()) {

			txttitle.setText("");
		} else {
			txttitle.setText("");
		}

		txtDesp.setSelected(true);

		txtDesp.setTypeface(type);

		txtDesp.setTextSize(14);

		if (tdesp.isEmpty()) {

			txtDesp.setText("");
		} else {
			// show only the text before the first link
			int firstLinkIndex = tdesp.indexOf("http");

			// indexOf returns -1 when there is no "http" and 0 when the text starts with it, and
			// both cases show the whole description because a cut at 0 would leave nothing; for
			// "Storm warning http…" the index is 14 and the view shows "Storm warning ".
			if (firstLinkIndex <= 0) {
				txtDesp.setText(tdesp);

			} else {
				String textBeforeLink = tdesp.substring(0, firstLinkIndex);
				txtDesp.setText(textBeforeLink);

			}
		}

		// Add the page view to the ViewPager
		container.addView(itemView);

		url = item.get(position).getLink();
		// The tag carries this page's own link to onClick, because the shared url field is
		// replaced as soon as the pager builds a neighbouring page.
		click.setTag(url);
		click.setMaxWidth(151);
		click.setMaxHeight(39);

		click.setOnClickListener(this);
		btn_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/html");

				// Shares the full description, not the text cut at the first link, converted from
				// HTML to styled text.
				sharingIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(tdesp));

				v.getContext().startActivity(
						Intent.createChooser(sharingIntent, "Share using"));
			}
		});

		return itemView;
	}

	private String ChangingFont(String st) {
		// Parses the HTML once to plain text, then stripHtml parses that text again and turns
		// newlines, non-breaking spaces and object-replacement characters into spaces before
		// trimming, so "a<br>b" ends up as "a b".
		Spanned sp = Html.fromHtml(st);
		SpannedString txt = new SpannedString(sp);

		String sss = txt.toString();
		CharSequence ch = stripHtml(sss);
		return ch.toString();

	}

	public CharSequence stripHtml(String s) {
		return Html.fromHtml(s).toString().replace('\n', ' ').replace('\u00A0',
				' ').replace('\uFFFC', ' ').trim();
				
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		Bundle b = new Bundle();
		Intent i = new Intent(context, WebDetail.class);

		// use the link of the page whose button was clicked
		Object tag = v.getTag();
		// Falls back to the shared url field only when the view carries no String tag.
		b.putString("URL", tag instanceof String ? (String) tag : url);
		i.putExtras(b);
		v.getContext().startActivity(i);
	}
}
