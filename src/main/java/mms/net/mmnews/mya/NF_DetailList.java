/*
 * Shows the last hour's records as swipeable pages, starting at the position passed in, and lets
 * the user save the current page through the action bar star. onCreate reads the POS and S extras,
 * sets the action bar title, loads the records and attaches NF_viewpageradapter. The static
 * latestnewsPage list records saved positions as strings and is shared with the pager adapter.
 * onOptionsItemSelected adds to that list, and mFlag together with S decides the star icon each
 * time the menu is rebuilt.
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

public class NF_DetailList extends Activity  {
	NF_viewpageradapter viewAdapter;
	ViewPager vp;
	Integer position;
	int s;
	String zawtitlemain;
	String unititlemain;

	Typeface type;
	WebView wv;
	ArrayList<Data> cus;
	DatabaseHelper myDbHelper;
	/**
	 * Static, so saved positions outlive this activity within the same process; each entry is a
	 * pager index such as "4".
	 */
	public static ArrayList<String> latestnewsPage = new ArrayList<String>();
	Boolean boo;
	private Menu menu;
	boolean mFlag = false;
	int numPage = 0;
	int count = 0;
	public ArrayList<Data> data = new ArrayList<Data>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mf_test_layout);

		zawtitlemain = getResources().getString(R.string.z_detailmaintitle);

		unititlemain = getResources().getString(R.string.uuuu_detailmaintitle);

		type = Typeface.createFromAsset(getAssets(), "zawgyi.ttf");

		wv = (WebView) findViewById(R.id.web);
		wv.loadUrl("file:///android_asset/mmcarads.html");

		if (Utils.isNetworkAvailable(this)) {
			wv.setVisibility(View.VISIBLE);
		}

		else
			wv.setVisibility(View.GONE);
		myDbHelper = new DatabaseHelper(getApplicationContext());

		Bundle b = getIntent().getExtras();

		// passing array index
		position = b.getInt("POS");
		boo = b.getBoolean("T");
		s = b.getInt("S");

		Charset charset = Charset.defaultCharset();

		// The default charset's alias count decides whether unititlemain or zawtitlemain becomes
		// the action bar title; both are drawn with the Zawgyi font span.
		if (charset.aliases().size() == 2) {
			unicodeshowActionBar();
		} else {

			zawgyishowActionBar();
		}

		// The pager indexes into this list, so POS picks the right record only while this query
		// returns rows in the same order as the list screen that sent it.
		cus = myDbHelper.getbeforeonehour();

		vp = (ViewPager) findViewById(R.id.vpager);

		viewAdapter = new NF_viewpageradapter(this, cus, latestnewsPage);

		vp.setAdapter(viewAdapter);
		vp.setCurrentItem(position);

		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				// Clearing mFlag on every page change makes the star fall back to the icon chosen
				// by S until the new page is saved.
				mFlag = false;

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

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem it = menu.findItem(R.id.selected);

		// mFlag is checked first, then S: an S of 0 also gives star1, and any other S gives star2.
		if (mFlag) {
			it.setIcon(R.drawable.star1);
		} else if (s == 0) {
			it.setIcon(R.drawable.star1);
		} else {
			it.setIcon(R.drawable.star2);

		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		this.menu = menu;
		return true;
	}

	private void zawgyishowActionBar() {

		SpannableString s = new SpannableString(zawtitlemain);
		s.setSpan(new FontSpan(type), 0, s.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
	}

	private void unicodeshowActionBar() {
		SpannableString s = new SpannableString(unititlemain);
		s.setSpan(new FontSpan(type), 0, s.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		case R.id.selected:

			mFlag = true;

			// The pager index serves both as the saved-list key and as the position stored in the
			// database.
			int pos = vp.getCurrentItem();

			SelectedNumPage(pos);

			String title = cus.get(pos).getTitle();
			String desp = cus.get(pos).getDescription();
			String img = cus.get(pos).getImage();
			String date = cus.get(pos).getDate();
			String link = cus.get(pos).getLink();

			String selpage = "" + pos;

			// A position already in latestnewsPage is not inserted again, so a second tap only
			// shows a message; the check compares indexes, not record contents.
			if (latestnewsPage.contains(selpage)) {
				Toast.makeText(getApplicationContext(),
						"This item has already saved", Toast.LENGTH_LONG)
						.show();

			} else {
				myDbHelper.insertSelectedFeed(title, desp, date, img, pos, link);
				latestnewsPage.add(selpage);
				showToast(R.string.z_likenews);
			}
		}
		;
		return super.onOptionsItemSelected(item);
	}

	private void SelectedNumPage(int numPage) {

		// Here numPage is the pager's current item, read just before the call, so this branch
		// always runs and the rebuilt menu shows star1 through mFlag.
		if (numPage == vp.getCurrentItem()) {

			invalidateOptionsMenu();

		} else {
			Toast.makeText(getApplicationContext(), "Not Selected",
					Toast.LENGTH_LONG).show();

		}

	}



	public void showToast(int messageId) {
		Toast toast2 = Toast
				.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT);
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);
		toast2.show();
	}
}
