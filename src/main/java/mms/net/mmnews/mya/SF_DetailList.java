/*
 * Pages through the saved records. onCreate reads POS, T and S from the starting intent, loads the
 * saved records from DatabaseHelper, hands them to an SF_viewpageradapter together with the static
 * selectedPage list, and moves to POS. The action bar title comes from the Zawgyi or the Unicode
 * string, chosen by the same charset alias test as the list screen; both are drawn in the zawgyi
 * font through FontSpan. Selecting a page resets mFlag and asks for the options menu to be
 * rebuilt.
 */
package mms.net.mmnews.mya;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

public class SF_DetailList extends Activity {

	DatabaseHelper myDbHelper;
	Integer position;
	/**
	 * Static and passed to the adapter as is, so it is the same list object for every instance of
	 * this screen.
	 */
	public static ArrayList<String> selectedPage = new ArrayList<String>();
	ArrayList<Data> cus;
	Boolean boo;
	private Menu menu;
	WebView wv;
	int s;
	String unititlemain;
	String zawtitlemain;
	boolean mFlag = false;
	SF_viewpageradapter viewAdapter;
	ViewPager vp;
	int numPage = 0;
	int count = 0;
	public ArrayList<Data> data = new ArrayList<Data>();
	Typeface type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mf_test_layout);
		zawtitlemain = getResources().getString(R.string.z_detailmaintitle);
		unititlemain = getResources().getString(R.string.uuuu_detailmaintitle);
		type = Typeface.createFromAsset(getAssets(), "zawgyi.ttf");
		wv = (WebView) findViewById(R.id.web);
		wv.loadUrl("file:///android_asset/mmcarads.html");
		if (Utils.isNetworkAvailable(this)){
			wv.setVisibility(View.VISIBLE);}
		else
			wv.setVisibility(View.GONE);
		myDbHelper = new DatabaseHelper(getApplicationContext());
		// The starting intent must carry extras; SF_DetailFragment sends POS, T and S.
		Bundle b = this.getIntent().getExtras();
		position = b.getInt("POS");
		boo = b.getBoolean("T");
		s = b.getInt("S");
		Charset charset = Charset.defaultCharset();
		// Same test as SF_DetailFragment: two aliases selects the Unicode title, anything else the
		// Zawgyi one.
		if (charset.aliases().size() == 2) {

			unicodeshowActionBar();
		} else
			zawgyishowActionBar();
		cus = myDbHelper.getselectpage();

		vp = (ViewPager) findViewById(R.id.vpager);
		viewAdapter = new SF_viewpageradapter(this, cus,
				selectedPage);
		vp.setAdapter(viewAdapter);
		// Called after setAdapter so the pager has pages to choose from; ViewPager clamps an index
		// past the last page.
		vp.setCurrentItem(position);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mFlag = false;
				// Makes the system call onCreateOptionsMenu again for the newly selected page.
				invalidateOptionsMenu();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	private void zawgyishowActionBar() {

		SpannableString s = new SpannableString(zawtitlemain);
		// The span covers the whole title, and INCLUSIVE at the end means text appended later
		// would also use the font.
		s.setSpan(new FontSpan(type), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ActionBar actionBar = this.getActionBar();
		actionBar.setTitle(s);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		this.getActionBar().setHomeButtonEnabled(true);

	}

	private void unicodeshowActionBar() {
		SpannableString s = new SpannableString(unititlemain);
		s.setSpan(new FontSpan(type), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		ActionBar actionBar = this.getActionBar();
		actionBar.setTitle(s);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		this.getActionBar().setHomeButtonEnabled(true);

	}

	/**
	 * messageId is a string resource id. The toast view is cast the same way as in SF_DetailFragment.
	 */
	public void showToast(int messageId) {
		Toast toast2 = Toast.makeText(getApplicationContext(), messageId,
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		// The font is applied to the toast's first child, so the default toast layout must be a
		// LinearLayout holding the message TextView there.
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);
		toast2.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {

		// The up arrow enabled in the action bar setup closes this screen and returns to the one
		// that started it.
		case android.R.id.home:
			finish();
			break;

		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.selete_main, menu);
		// The inflated menu is kept in a field so it can be used after creation.
		this.menu = menu;
		return true;

	}

}
