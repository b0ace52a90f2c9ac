/*
 * Serves pages to a ViewPager from a list of Data records: the pager asks getCount for the number
 * of pages, then calls instantiateItem for each position it needs. That call inflates nf_detail,
 * fills it from the record at that position, adds it to the container and returns the view itself
 * as the page key, which isViewFromObject compares and destroyItem removes. The page list, kept in
 * a static field, decides for each position whether ivpage is shown. Link taps go to the adapter's
 * own onClick, which reads the link from the tapped view's tag, because the view fields are
 * overwritten each time a page is built.
 */
package mms.net.mmnews.mya;

import android.annotation.SuppressLint;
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

/**
 * Builds one page per item in the item list; the date, image, trimmed description and share button
 * are set per page, and the link button opens WebDetail with its page's link.
 */
public class NF_viewpageradapter extends PagerAdapter implements View.OnClickListener {

	Context context;
	public static ArrayList<String> row;
	/**
	 * Static, so the list passed to the latest constructor replaces it for every instance. Entries
	 * are positions written as decimal text, such as "3".
	 */
	public static ArrayList<String> page;
	/**
	 * Records indexed by pager position; its size is the page count.
	 */
	public ArrayList<Data> item;
	/**
	 * Like btn_detail, ipage and url, this field is reassigned on every instantiateItem, so after
	 * several pages are built it refers to the last page's view.
	 */
	ImageView click;
	Typeface type;
	Button btn_detail;
	String url;
	int loader = R.drawable.icon512a;
	/**
	 * One loader per adapter, created in the constructor and reused for every page.
	 */
	ImageLoader imageLoader;
	ImageView ipage;
	public MF_DetailList mypage;

	public NF_viewpageradapter(Context con, ArrayList<Data> item, ArrayList<String> page) {
		this.context = con;
		// Assigns the static field, so a second adapter changes the list that the first one sees.
		this.page = page;
		this.item = item;
		imageLoader = new ImageLoader(context);

	}

	@Override
	public int getCount() {
		
		// One page per record; a null item list throws here.
		return item.size();
		
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The key returned by instantiateItem is the inflated view itself.
		return view == obj;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SimpleDateFormat")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams")
		View itemView = inflater.inflate(R.layout.nf_detail, container,
				false);
		// The font is read from assets again for every page and stored in the shared type field.
		type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");
		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.llp);
		TextView txtDesp = (TextView) itemView.findViewById(R.id.tvdescription);
		TextView txttitle = (TextView) itemView.findViewById(R.id.tvTitle);
		TextView txtDDate = (TextView) itemView.findViewById(R.id.tv_date);
		btn_detail = (Button) itemView.findViewById(R.id.main_floating_button);
		 ipage = (ImageView) itemView.findViewById(R.id.ivpage);
		ipage.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));  
		    	   
		    	    v.getContext().startActivity(intent);
		    	  
		        }
		    });
		TextView txtdate = (TextView) itemView.findViewById(R.id.tvDate);
		click = (ImageView) itemView.findViewById(R.id.button);
		final String tdesp = item.get(position).getDescription();
		String ttitle = item.get(position).getTitle();
		String timg = item.get(position).getImage();
		String tdate = item.get(position).getDate();
		txtDDate.setTypeface(type);
		txtDDate.setTextColor(Color.GRAY);
		// tv_date only shows a fixed label; the record's own date goes into tvDate further down.
		txtDDate.setText(R.string.z_date);
		// Position 3 becomes "3", the form in which positions are stored in the page list.
		String s=""+position;
		
		if(page.contains(s)){

			ipage.setVisibility(View.VISIBLE);

		}else{

			// INVISIBLE rather than GONE keeps the image's space in the layout, so pages with and
			// without it line up.
			ipage.setVisibility(View.INVISIBLE);

		}
		

	
		// The record's image string is passed as is; PagerAdapterList instead adds a scheme prefix
		// first.
		imageLoader.DisplayImages(timg, loader, context, ll,txtDesp);
		txttitle.setTextSize(16);
		try {

			
			// Z takes an RFC 822 offset such as +0630, so a value ending in a literal Z or in
			// +06:30 fails to parse.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		    formatter.setTimeZone(TimeZone.getTimeZone("Asia/Rangoon"));

			// A null or unparsable date throws, is caught below, and leaves tvDate with its layout
			// text.
			Date date = formatter.parse(tdate);

			
			// The date's own offset decides the instant. toLocaleString prints it in the
			// device's default zone.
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
			int firstLinkIndex=tdesp.indexOf("http");
			
			// The test is > 0, not >= 0: a description that begins with the link (index 0) or has
			// none (-1) is shown whole. For example, "Rain today http..." is cut to "Rain today ".
			if (firstLinkIndex>0){
				
				String textBeforeLink = tdesp.substring(0,firstLinkIndex);
				txtDesp.setText(textBeforeLink);
				
				}else txtDesp.setText(tdesp);
			

		}
		
		// The pager expects instantiateItem to add the page itself; the same view is returned
		// below as the key.
		container.addView(itemView);

		// The tag carries this page's link; the url field holds only the last built page's.
		url = item.get(position).getLink();
		click.setTag(url);
		
		// These limits only take effect if the ImageView adjusts its view bounds.
		click.setMaxWidth(151);
		click.setMaxHeight(39);

		// Every page's link image shares this adapter as its listener; see onClick.
		click.setOnClickListener(this);
		
		// This button shares the full description. tdesp is final so that this listener can
		// capture it.
		btn_detail.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v) { 
				
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				
				sharingIntent.setType("text/html");
				// Html.fromHtml turns the markup into styled text, so tags are gone from the
				// shared text even though the type stays text/html.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(tdesp));
				
				v.getContext().startActivity(Intent.createChooser(sharingIntent, "Share using"));
			} 
			});
		return itemView;

	}

	private String ChangingFont(String st) {

		SpannedString txt = new SpannedString(Html.fromHtml(st));
		String sss = txt.toString();

		CharSequence ch = stripHtml(sss);
		return ch.toString();

	}

	/**
	 * Parses HTML to plain text, then turns line breaks, no-break spaces and U+FFFC object
	 * characters (left where images stood) into spaces and trims the ends; for example,
	 * "<p>A</p><p>B</p>" becomes "A  B".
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
		// Removes the view that instantiateItem returned for this position.
		container.removeView((View) object);
	}

	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int mode = NONE;

	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist = 1f;

	private float d = 0f;
	private float newRot = 0f;
	private float[] lastEvent = null;

	@Override
	public void onClick(View v) {

		// Passes the tapped view's tag, which instantiateItem set to that page's link, to
		// WebDetail under the key URL; a view without a tag sends null.
		Bundle b = new Bundle();
		Intent i = new Intent(context, WebDetail.class);
		b.putString("URL", (String) v.getTag());
       
		i.putExtras(b);
		v.getContext().startActivity(i);

	}

}
