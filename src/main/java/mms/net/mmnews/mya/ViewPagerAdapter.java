/*
 * Gives a ViewPager one detail page per Data entry, filling R.layout.detail with the title, the
 * description in the myanmar3.ttf typeface, a date formatted by ChangingDateFormat and an image
 * loaded through ImageLoader. Descriptions are decoded from HTML twice, once by ChangingFont and
 * again by stripHtml, before display. The static page list marks which positions show the ivpage
 * image and is shared by all instances. Each page's button keeps its link as a tag, and onClick
 * opens WebDetail with that link under the "URL" key.
 */
package mms.net.mmnews.mya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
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

public class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

	Context context;
	public ArrayList<Data> item;
	String url;
	ImageView click;
	Typeface type;
	public static ArrayList<String> page;
	public static ArrayList<String> row;
	ImageLoader imageLoader;
	int loader = R.drawable.icon72;

	ChangingDateFormat dateFormat = new ChangingDateFormat();

	public ViewPagerAdapter(Context con, ArrayList<Data> item,
			ArrayList<String> page) {
		super();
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

		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.detail, container, false);
		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.llp);
		TextView txtDesp = (TextView) itemView
				.findViewById(R.id.tvdescription);
		// This local hides the type field, so the field is never assigned by this method.
		Typeface type = Typeface.createFromAsset(context.getAssets(), "myanmar3.ttf");
		TextView txttitle = (TextView) itemView.findViewById(R.id.tvTitle);
		ImageView ipage = (ImageView) itemView.findViewById(R.id.ivpage);
		TextView txtdate = (TextView) itemView.findViewById(R.id.tvDate);
		click = (ImageView) itemView.findViewById(R.id.button);
		String s = "" + position;
		if (page.contains(s))
			ipage.setVisibility(View.VISIBLE);
		else
			ipage.setVisibility(View.INVISIBLE);

		String desp = item.get(position).getDescription();
		String tt = item.get(position).getTitle();
		String tst = item.get(position).getImage();
		txttitle.setTextSize(16);
		txtdate.setTextColor(Color.GRAY);
		if (tst.contains("alt")) {
			tst = "";
		} else {
			tst = "http:" + tst;
		}

		// Pages whose image value was dropped make no ImageLoader call at all.
		if (!tst.isEmpty()) {
			imageLoader.DisplayImages(tst, loader, context, ll, txtDesp);

		}

		if (tt.isEmpty()) {
			txttitle.setText("");

		} else {

			txttitle.setText(tt);

		}

		if (desp.isEmpty()) {
			txtDesp.setText("");
		} else {
			// The typeface is applied only when there is a description, so an empty one keeps the
			// layout's font.
			desp = ChangingFont(desp);
			txtDesp.setTypeface(type);
			txtDesp.setText(desp);
		}
		String dat = dateFormat.ChangingDate(item.get(position).getDate());
		txtDesp.setTextSize(14);
		txtdate.setText(dat);

		container.addView(itemView);
		// The tag carries this page's link; the url field holds only the last built page's.
		url = item.get(position).getLink();
		click.setTag(url);

		click.setMaxWidth(151);
		click.setMaxHeight(39);

		click.setOnClickListener(this);
		return itemView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView((View) object);
	}

	/**
	 * The first fromHtml decodes one level of entities and stripHtml decodes another, so
	 * "&amp;lt;i&amp;gt;x" becomes "&lt;i&gt;x" and then the literal text "<i>x".
	 */
	private String ChangingFont(String st) {

		Spanned ss = Html.fromHtml(st);
		SpannedString txt = new SpannedString(ss);
		String sss = txt.toString();
		CharSequence ch = stripHtml(sss);
		return ch.toString();
	}

	/**
	 * Newlines, U+00A0 and the U+FFFC that fromHtml leaves for images all become spaces before the
	 * ends are trimmed.
	 */
	public CharSequence stripHtml(String s) {
		return Html.fromHtml(s).toString().replace('\n', ' ')
				.replace('\u00A0', ' ').replace('\uFFFC', ' ').trim();

	}

	/**
	 * The link comes from the clicked button's tag, not from url, so every page opens its own
	 * link.
	 */
	public void onClick(View view) {

		Intent i;
		Bundle b = new Bundle();
		i = new Intent(this.context, WebDetail.class);
		b.putString("URL", (String) view.getTag());
		i.putExtras(b);
		view.getContext().startActivity(i);
	}

}
