/*
 * Gives a ViewPager one detail page per Data entry: instantiateItem inflates R.layout.detail,
 * fills the date, description and image, and adds the page to the container, and destroyItem
 * removes it. The page list holds positions as decimal strings, and only pages whose position it
 * contains show the ivpage image. Each page's button carries its link as a tag, and onClick opens
 * WebDetail with that link under the "URL" key. The page list lives in a static field, so all
 * instances share whichever list the latest constructor stored.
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

public class SF_viewpageradapter extends PagerAdapter implements View.OnClickListener{
	private static final int DRAG = 1;
	private static final int NONE = 0;
	private static final int ZOOM = 2;
	Context context;
	public ArrayList<Data> item;
	String url;
	ImageView click;
	Typeface type;
	/**
	 * Static, and overwritten by each constructor call through this.page, so every instance reads
	 * the list passed to the most recently built adapter.
	 */
	public static ArrayList<String> page ;
	public MF_DetailList mypage;
	public static ArrayList<String> row ;
	ImageView ipage;
	ImageLoader imageLoader; 
	int loader = R.drawable.icon512a;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private int mode = NONE;
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist = 1f;
	private float d = 0f;
	private float newRot = 0f;
	private float[] lastEvent = null;
	
	public SF_viewpageradapter(Context con , ArrayList<Data> item  , ArrayList<String> page){
		super();
		this.context = con;
		this.page = page;
		this.item = item;
		imageLoader = new ImageLoader(context); 
	}
	
	@Override
	public int getCount() {
		// The page count follows item.size(), so changes to item must be reported to the pager
		// before it asks for pages again.
		return item.size();		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the page view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so layout parameters come from the container; the view
		// is added to the container explicitly further down.
		View itemView = inflater.inflate(R.layout.detail,container,false);
		// The typeface is created from the asset once per page built and stored in the shared type
		// field.
		type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");
		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.llp);
		TextView txtDesp = (TextView) itemView.findViewById(R.id.tvdescription);
		TextView txttitle = (TextView) itemView.findViewById(R.id.tvTitle);
		
		ipage = (ImageView) itemView.findViewById(R.id.ivpage);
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
		TextView txtDDate = (TextView ) itemView.findViewById(R.id.tv_date);
		
		txtDDate.setTypeface(type);
		txtDDate.setTextColor(Color.GRAY);
		txtDDate.setText(R.string.z_date);
		
		// For position 3 the key is "3", so page must hold "3" for ivpage to show; INVISIBLE keeps
		// the image's space in the layout.
		String s = ""+position;
		if(page.contains(s))
			ipage.setVisibility(View.VISIBLE);
		else
			ipage.setVisibility(View.INVISIBLE);
		
		String tdesp = item.get(position).getDescription();
		String ttitle = item.get(position).getTitle();
		String timg = item.get(position).getImage();
		String tdate = item.get(position).getDate();

		imageLoader.DisplayImages(timg, loader, context, ll, txtDesp);
		
		txttitle.setTextSize(16);					
		
		DateFormat formatter = null;
        
        // On a parse failure only the stack trace is printed, and txtdate keeps the layout's own
        // text because this view was just inflated.
        try {
        	formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Rangoon"));
             Date date = formatter.parse(tdate);             
             String curdate = date.toLocaleString();
             txtdate.setText("- "+curdate);
        } catch (Exception e1) {
             e1.printStackTrace();
        }
		
		
		txtdate.setTextColor(Color.GRAY);
		
		if(ttitle.isEmpty()){
			txttitle.setText("");
		}else{
			txttitle.setText("");
		}
		
		txtDesp.setSelected(true);
		txtDesp.setTypeface(type);
		txtDesp.setTextSize(14);
		
		// Show only the text before the first link
		if(tdesp.isEmpty()){
			txtDesp.setText("");
		}else{
			// For "News http..." the index is 5 and "News " is shown; a text that starts with
			// "http" gives 0, and one with no link gives -1, and both are shown whole.
			int firstLinkIndex = tdesp.indexOf("http");
			
			if(firstLinkIndex<=0){
				txtDesp.setText(tdesp);
			}else{								
				String textBeforeLink = tdesp.substring(0,firstLinkIndex);				
				txtDesp.setText(textBeforeLink);
			}				
		}
		
		container.addView(itemView);
		// The tag carries this page's link; the url field holds only the last built page's.
		url = item.get(position).getLink();
		click.setTag(url);
			
		// Caps the button image at 151 by 39 pixels; ImageView applies these limits only when it
		// adjusts its bounds.
		click.setMaxWidth(151);
		click.setMaxHeight(39);
		
		click.setOnClickListener(this);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		// The object is the view that instantiateItem returned as this page's key.
		container.removeView((View) object);
	}
	/**
	 * Decodes HTML twice: once here and once in stripHtml. So "&amp;lt;" becomes "&lt;" and then
	 * "<".
	 */
	private String ChangingFont(String st) {
		Spanned ss = Html.fromHtml(st);
        SpannedString txt = new SpannedString(ss);
        String sss = txt.toString();
        CharSequence ch=stripHtml(sss);
       return ch.toString();
	}
	/**
	 * Html.fromHtml turns br into a newline, nbsp into U+00A0 and an image into U+FFFC; each
	 * becomes a space, then the ends are trimmed, so "a<br>b&nbsp;" becomes "a b".
	 */
	public CharSequence stripHtml(String s)
    {
        return Html.fromHtml(s).toString().replace('\n', ' ').
                replace('\u00A0', ' ').replace('\uFFFC', ' ').trim();    
       
    }
	
	 /**
	  * The link comes from the clicked view's tag, so each page opens its own link; the intent is
	  * built with the adapter's context but started from the view's context.
	  */
	 public void onClick(View view) {
		 
			Intent i;
			Bundle b = new Bundle();
			i = new Intent(this.context,WebDetail.class); 
            b.putString("URL", (String) view.getTag()); 
            i.putExtras(b); 
		    view.getContext().startActivity(i);
	 }

}
