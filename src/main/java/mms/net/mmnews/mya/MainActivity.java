/*
 * Hosts a navigation drawer whose rows swap fragments into one container, and can pull page feeds
 * from the Graph API into a local database. onCreate picks one of two label sets by the default
 * charset's alias count, builds the drawer rows from those labels and wires an
 * ActionBarDrawerToggle. Row clicks go through displayView, which matches the clicked label
 * against the same strings to choose the fragment and any URL argument. allurl clears the database
 * through a new helper and starts one MyTask per feed URL. Each task downloads in the background,
 * then parses the posts on the main thread and inserts them through the mydbHelper field. A second
 * back press within two seconds closes the activity.
 */
package mms.net.mmnews.mya;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;
import mms.net.mmnews.mya.weather.WF_Detailfragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns the drawer, the action bar title and icon, and the DatabaseHelper used both
 * for the drawer row counts and for the feed inserts.
 */
public class MainActivity extends Activity {
	/* Group http://www.facebook.com */

	private static final String mmnews = "https://graph.facebook.com/1599897660286563/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmnews
	/**
	 * Each feed URL asks for at most 20 posts (limit=20) and the fields listed after fields=.
	 * MyTask reads five of them: from, message, link, updated_time and full_picture. allurl builds
	 * its own local URL strings in the same form instead of using these constants.
	 */
	private static final String mmnet = "https://graph.facebook.com/277571549077642/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmnet
	private static final String dailynewsmedia = "https://graph.facebook.com/471899592970440/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// dailynewsmedia
	private static final String myanmarherald = "https://graph.facebook.com/240972982664335/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// myanmarherald
	private static final String popularmyanmarjournal = "https://graph.facebook.com/166780716735678/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// popular
	private static final String myanmakyaymon = "https://graph.facebook.com/612462675461875/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// myanmakyaymon
	private static final String thitthoolwinnews = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String bbcburmese = "https://graph.facebook.com/166580710064489/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// bbc
	private static final String ayechanmon = "https://graph.facebook.com/322396224518584/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String amyotaherluttaw = "https://graph.facebook.com/626580860788784/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// amyotaherluttaw
	private static final String thadinmaduia = "https://graph.facebook.com/1401479760116887/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// thadinmaduia
	private static final String daynews = "https://graph.facebook.com/103865773008399/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// daynews
	private static final String newsKumudra = "https://graph.facebook.com/212802105455124/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// newsKumudra
	private static final String TelenorMyanmar = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// TelenorMyanmar
	private static final String CJMyanmar = "https://graph.facebook.com/202664583170691/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// CJMyanmar
	private static final String PyiMyanmarNew = "https://graph.facebook.com/544353522262317/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// PyiMyanmarNew
	private static final String thevoiceweekly = "https://graph.facebook.com/158797964140471/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// thevoiceweekly
	private static final String tomorrow = "https://graph.facebook.com/666717426700977/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// tomorrow
	private static final String theMirrorDaily = "https://graph.facebook.com/401968199896073/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// theMirrorDaily
	private static final String PlanetMyanmar = "https://graph.facebook.com/42443419066/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// PlanetMyanmar
	private static final String MyanmaAgeMedia = "https://graph.facebook.com/531356690226816/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// MyanmaAgeMedia
	private static final String Mizzima = "https://graph.facebook.com/150773224985493/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// Mizzima
	private static final String VoABurmese = "https://graph.facebook.com/351574300169/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// VoABurmese
	private static final String MMedia = "https://graph.facebook.com/468226919886450/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmedia
	private static final String mpt = "https://graph.facebook.com/567975259969891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mpt
	private static final String mcntv = "https://graph.facebook.com/402536579872891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mcntv
	private static final String KIANewsPage = "https://graph.facebook.com/177461569063750/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// KIA News Page
	private static final String CentralBankMyanmar = "https://graph.facebook.com/162716490576174/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// CentralBankMyanmar
	private static final String KICNewsPage = "https://graph.facebook.com/225522737632555/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// KICNewsPage
	private static final String NonAlignedJournal = "https://graph.facebook.com/612012495552723/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// NonAlignedJournal
	private static final String officialnetguidejournal = "https://graph.facebook.com/847709805316847/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// officialnetguidejournal
	private static final String OoredooMyanmar = "https://graph.facebook.com/395256057264307/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// oreedoomyanmar
	private static final String moehninThuya = "https://graph.facebook.com/802837916497164/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String yangonmediagroup = "https://graph.facebook.com/334119789940281/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// yangonmediagroup
	private static final String DVBTVNews = "https://graph.facebook.com/191574990881009/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// DVBTVNews
	private static final String ElevenMediaGroup = "https://graph.facebook.com/114803668557265/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// ElevenMediaGroup
	

	/**
	 * Localized labels filled in onCreate from either the uni_ or the zg_ resource set. They serve
	 * as drawer row text and also as the keys that displayView compares clicked titles against. If
	 * two of them were equal ignoring case, the earlier branch in displayView would win for both
	 * rows.
	 */
	String myanmarnewslive;
	String breakingnews;
	String selectnews;
	String updatenow;
	String credit;
	String share;
	String myanmarweb;
	String calendar;
	String website4;
	String advertisehere;
	String weather;
	String titleadvertise;
	String titlemain;
	Cursor cus;
	/**
	 * Set only by VariableFindView, as today's date in dd/MM/yyyy; the local of the same name
	 * inside MyTask.onPostExecute shadows it.
	 */
	String currentdate;

	private DrawerLayout mDrawerLayout;

	private ListView mDrawerList;

	/**
	 * Created in onCreate. onPostCreate, onConfigurationChanged and onOptionsItemSelected all
	 * forward to it, so it must exist before any of them run.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * mDrawerTitle is shown while the drawer is open and mTitle while it is closed; both start as
	 * the activity title, and only setTitle changes mTitle afterwards.
	 */
	private CharSequence mDrawerTitle;

	private CharSequence mTitle;

	Menu menu;
	/**
	 * Replaced by a new instance in onCreate, VariableFindView and allurl. MyTask.onPostExecute
	 * inserts through whichever instance the field holds when it runs, not the one present when
	 * the task started.
	 */
	private DatabaseHelper mydbHelper;

	int row_counts;
	int dbcount;
	Typeface type;

	private ArrayList<Data> allData = new ArrayList<Data>();
	public static ArrayList<Data> data = new ArrayList<Data>();
	public static ArrayList<ArrayList<ArrayList<String>>> aRR = new ArrayList<ArrayList<ArrayList<String>>>();
	public static int count = 0;
	ChangingDateFormat dateformat = new ChangingDateFormat();
	boolean deletedataornot = false;
	/**
	 * Keys read from each post object in the feed response. NAME is read from the nested from
	 * object, and ARRAY_NAME is the top-level array that holds the posts.
	 */
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String MESSAGE = "message";
	private static final String IMAGE = "full_picture";
	private static final String CREATETIME = "created_time";
	private static final String LINK = "link";
	private static final String UPTIME = "updated_time";
	private static final String ARRAY_NAME = "data";
	/**
	 * Event time of the last back press that showed the exit toast; it starts at 0.
	 */
	private long lastPressedTime;
	/**
	 * Window in milliseconds within which a second back press closes the activity.
	 */
	private static final int PERIOD = 2000;

	/**
	 * Icons laid out in parallel with menuname in onCreate: row 0 holds nine icons for the nine
	 * main entries and row 1 holds two for the second group. A row shorter than its menuname row
	 * would throw ArrayIndexOutOfBoundsException while the drawer is built.
	 */
	int[][] Menuimage = {
			{
			R.drawable.icon72,
			R.drawable.icon72,
			R.drawable.star,
			R.drawable.sync,
			R.drawable.iconinfo,
			R.drawable.facebook,
			R.drawable.right,
			R.drawable.icon_calendar,
			R.drawable.iconbuyers},
			{
			R.drawable.logo_myanmarsnet_logo72,
			R.drawable.myanmarsnet
			},
	};

	/**
	 * Labels are loaded before the drawer is built because they fill both the rows and
	 * displayView's matching. The typeface is loaded before the first displayView call, since the
	 * updatenow row can call showToast from there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// When the default charset lists exactly two aliases, the uni_ strings are used; any other
		// count selects the zg_ strings. Apart from that resource prefix, the two branches are
		// identical, so a change to one must be mirrored in the other.
		Charset charset = Charset.defaultCharset();
		int num = charset.aliases().size();
		if (num == 2) {
			myanmarnewslive = getResources().getString(R.string.uni_myanmarnewslive);
			breakingnews = getResources().getString(R.string.uni_breakingnews);
			selectnews = getResources().getString(R.string.uni_selectnews);
			updatenow = getResources().getString(R.string.uni_updatenow);
			credit = getResources().getString(R.string.uni_credit);
			share = getResources().getString(R.string.uni_share);
			myanmarweb = getResources().getString(R.string.uni_myanmarweb);
			calendar = getResources().getString(R.string.uni_calendar);
			website4 = getResources().getString(R.string.uni_website4);
			advertisehere = getResources().getString(R.string.uni_advertisehere);
			weather = getResources().getString(R.string.uni_weather);
			titleadvertise = getResources().getString(R.string.uni_titleadvertise);
			titlemain = getResources().getString(R.string.uni_titlemain);

			mydbHelper = new DatabaseHelper(this);

			// Each group label becomes a header followed by its row of labels. With nine and two
			// labels the items list gets 13 entries: a header at 0, main rows at 1 to 9, the
			// second header at 10 and its rows at 11 and 12.
			String[] group = { titlemain, titleadvertise };

			String[][] menuname = {
					{
							breakingnews,myanmarnewslive,selectnews,updatenow,
							credit,share,myanmarweb,calendar,weather},
					{website4,advertisehere}
		    };

			// Both titles start as the activity title; the drawer toggle's callbacks switch
			// between them.
			mTitle = mDrawerTitle = getTitle();

			for (int i = 0; i < group.length; i++) {
				items.add(new Header(group[i], this));
				for (int j = 0; j < menuname[i].length; j++) {
					// getrowcount is queried once per row, 11 calls in all, and each ListItem
					// keeps the number read when it was built.
					int row_counts = mydbHelper.getrowcount();
					items.add(new ListItem(menuname[i][j], Menuimage[i][j],
							row_counts));
				}
			}

		} else {
			myanmarnewslive = getResources().getString(R.string.zg_myanmarnewslive);
			breakingnews = getResources().getString(R.string.zg_breakingnews);
			selectnews = getResources().getString(R.string.zg_selectnews);
			updatenow = getResources().getString(R.string.zg_updatenow);
			credit = getResources().getString(R.string.zg_credit);
			share = getResources().getString(R.string.zg_share);
			myanmarweb = getResources().getString(R.string.zg_myanmarweb);
			calendar = getResources().getString(R.string.zg_calendar);
			website4 = getResources().getString(R.string.zg_website4);
			advertisehere = getResources().getString(R.string.zg_advertisehere);
			weather = getResources().getString(R.string.zg_weather);
			titleadvertise = getResources().getString(R.string.zg_titleadvertise);
			titlemain = getResources().getString(R.string.zg_titlemain);

			mydbHelper = new DatabaseHelper(this);

			String[] group = { titlemain, titleadvertise };
			
			String[][] menuname = {
					{
							breakingnews,myanmarnewslive,selectnews,updatenow,
							credit,share,myanmarweb,calendar,weather},
							{website4,advertisehere}
	        };

			mTitle = mDrawerTitle = getTitle();

			for (int i = 0; i < group.length; i++) {
				items.add(new Header(group[i], this));
				for (int j = 0; j < menuname[i].length; j++) {
					int row_counts = mydbHelper.getrowcount();
					items.add(new ListItem(menuname[i][j], Menuimage[i][j],
							row_counts));
				}
			}

		}
		
		// Loaded once here and reused by both toast helpers to draw their text.
		type = Typeface.createFromAsset(this.getAssets(),
				"zawgyi.ttf");

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// The adapter renders this same items list, so an adapter position is also an index into
		// items for the click listener.
		TwoTextArrayAdapter adapter = new TwoTextArrayAdapter(MainActivity.this, items);
		mDrawerList.setAdapter(adapter);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		getActionBar().setHomeButtonEnabled(true);

		// On close the action bar shows the last title stored by setTitle. On open it shows the
		// activity title and the default icon. invalidateOptionsMenu makes the framework call
		// onPrepareOptionsMenu again.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				getActionBar().setIcon(R.drawable.icon72);
				invalidateOptionsMenu();
			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Only on a fresh start: after a recreation the fragment manager restores the fragment in
		// frame_container itself, so no new transaction is added.
		if (savedInstanceState == null) {

			Fragment fragment = new MF_DetailFragment();
			if (fragment != null) {
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, fragment, "Detail_Fragment1");
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.commit();
				// displayView commits its own replace with the same tag, so the container ends up
				// holding the fragment from that call. The call also sets the title, the icon and
				// the checked row.
				displayView(myanmarnewslive,0, R.drawable.icon72);
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				Log.e("MainActivity", "Error in creating fragment");

			}

		}

	}

	/**
	 * position indexes the items list directly, headers included. The row's label and icon are
	 * handed to displayView, which chooses the fragment by label, not by position.
	 */
	private class SlideMenuClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			ListItem item = (ListItem) items.get(position);

			displayView(item.str1, position, item.im);
		}
	}

	/**
	 * Rebuilds mydbHelper on the application context. It stores today in currentdate as
	 * dd/MM/yyyy, with day and month padded to two digits and a four-digit year, in the device's
	 * default time zone.
	 */
	private void VariableFindView() {

		mydbHelper = new DatabaseHelper(getApplicationContext());

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		currentdate = df.format(c.getTime());
	}

	/**
	 * Field initializers run before onCreate, so this list already exists when onCreate fills it,
	 * even though it is declared below that method.
	 */
	List<Item> items = new ArrayList<Item>();

	/**
	 * syncState runs after the activity has restored its state, so the drawer indicator matches
	 * whether the drawer is open.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can reload its resources for the new configuration.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first look, so the home button opens or closes the drawer. Only when
		// it declines is the item matched by id.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		switch (item.getItemId()) {
		case R.id.refresh:
			// The refresh item shows a toast and starts the spinner; with no network it shows the
			// no-connection toast and no spinner. Either way the event counts as handled.
			if (Utils.isNetworkAvailable(this)) {
				showToast(R.string.z_refresh);
				refreshList(item);
			} else {

				showToast(R.string.z_noconnection);
			}
			return true;
		default:

			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Swaps the menu item's view for an inflated ImageView that rotates without end. After 10000
	 * ms, a Handler on the calling thread stops the animation and removes the action view, so the
	 * item shows its normal icon again.
	 */
	public void refreshList(final MenuItem item) {

		ImageView iv = (ImageView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.action_refresh, null);

		Animation rotation = AnimationUtils.loadAnimation(this,
				R.anim.refresh_rotate);
		rotation.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(rotation);
		item.setActionView(iv);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				item.getActionView().clearAnimation();
				item.setActionView(null);
			}
		}, 10000);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mDrawerLayout.isDrawerOpen(mDrawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Chooses the fragment by comparing title, ignoring case, against the localized labels in the
	 * order below, so the first equal label wins. Web-page rows get a HomeFragment with the
	 * address under the STR argument key. The news and weather rows get their own fragment types.
	 * A title that matches nothing leaves fragment null and only logs an error, with no
	 * transaction and no title change.
	 */
	void displayView(String title, int position, int iconId) {
		Fragment fragment = null;

		if (title.equalsIgnoreCase(myanmarnewslive)) {

			fragment = new MF_DetailFragment();

		}

		else if (title.equalsIgnoreCase(breakingnews)) {

			fragment = new NF_DetailFragment();

		}

		else if (title.equalsIgnoreCase(selectnews)) {

			fragment = new SF_DetailFragment();

		} else if (title.equalsIgnoreCase(credit)) {

			fragment = new HomeFragment();
			// A local asset page; the other HomeFragment rows pass remote addresses under the same
			// STR key.
			String st = "file:///android_asset/creditthank.html";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		} else if (title.equalsIgnoreCase(share)) {

			fragment = new HomeFragment();
			String st = "https://www.facebook.com/examplenewspage";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		} else if (title.equalsIgnoreCase(myanmarweb)) {

			fragment = new HomeFragment();
			String st = "http://dir.example/";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		}

		else if (title.equalsIgnoreCase(calendar)) {

			fragment = new HomeFragment();
			String st = "https://calendar.example/";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		} else if (title.equalsIgnoreCase(website4)) {

			fragment = new HomeFragment();
			String st = "http://services.example";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		} else if (title.equalsIgnoreCase(advertisehere)) {

			fragment = new HomeFragment();
			String st = "http://ads.example/contact/";

			Bundle b = new Bundle();
			b.putString("STR", st);

			fragment.setArguments(b);

		}

		 else if (title.equalsIgnoreCase(weather)) {

			fragment = new WF_Detailfragment();

		}

		else if (title.equalsIgnoreCase(updatenow)) {
			// With a network, the fragment gets STR set to internet. Without one, it gets a plain
			// MF_DetailFragment with no arguments, so the view still changes and only the flag
			// differs.
			if (Utils.isNetworkAvailable(this)) {
				showToast(R.string.z_refresh);

				fragment = new MF_DetailFragment();
				String st = "internet";
				Bundle b = new Bundle();
				b.putString("STR", st);

				fragment.setArguments(b);

			
			} else {

				showToast(R.string.z_noconnection);
				fragment = new MF_DetailFragment();

			}
		}

		
		// position and iconId only affect the drawer's checked row and the action bar. The
		// transaction always uses the same container and tag, so each choice replaces the fragment
		// shown before.
		if (fragment != null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, fragment, "Detail_Fragment1");
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.commit();
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(title, iconId);
			mDrawerLayout.closeDrawer(mDrawerList);
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}

	}

	/**
	 * Stores title in mTitle so the drawer-closed callback can restore it after the drawer has
	 * shown mDrawerTitle.
	 */
	public void setTitle(CharSequence title, int im) {
		mTitle = title;
		getActionBar().setTitle(mTitle);
		getActionBar().setIcon(im);
	}

	/**
	 * The inflated menu is kept in a field; returning true makes it visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mainrefresh, menu);

		this.menu = menu;

		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The check uses the event's own key code. Other keys return false and keep their default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only ACTION_DOWN of the back key is consumed. Other actions of that key fall through
			// to return false.
			switch (event.getAction()) {

				case KeyEvent.ACTION_DOWN:
					// A second back press within PERIOD ms closes the activity
					if (event.getDownTime() - lastPressedTime < PERIOD) {

						finish();
			
					} else {
						showToast(R.string.z_exit);
						
						// Example: a press that shows the toast stores event time 10000. A next
						// down at 11500 gives 1500, below 2000, and finishes the activity. A down
						// at 12500 gives 2500, so the toast shows again and 12500 becomes the new
						// reference.
						lastPressedTime = event.getEventTime();
					}
					// Returning true here stops the default back handling, so the first press does
					// not close the activity.
					return true;
			}

		}

		return false;
	}

	/**
	 * Calls deleteAllData on a fresh helper before starting any task, so the deletion runs before
	 * any of the inserts below. Each task inserts its page's posts on the main thread when its
	 * download finishes.
	 */
	public void allurl() {

		mydbHelper = new DatabaseHelper(this);

		mydbHelper.deleteAllData();

		String url16 = "https://graph.facebook.com/191574990881009/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// DVBTVNews

	
		String url34 = "https://graph.facebook.com/322396224518584/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

		String url50 = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// thitthoolwinnews

		String url69 = "https://graph.facebook.com/401968199896073/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// theMirrorDaily

		String url70 = "https://graph.facebook.com/666717426700977/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// tomorrow
	
		String url73 = "https://graph.facebook.com/42443419066/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// PlanetMyanmar

		String url85 = "https://graph.facebook.com/531356690226816/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// MyanmaAgeMedia
		
		String url3 = "https://graph.facebook.com/240972982664335/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// myanmarherald
		
		String url2 = "https://graph.facebook.com/202664583170691/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// CJMyanmar
		
		String url4 = "https://graph.facebook.com/166780716735678/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// popularmyanmarjournal
	
		String url5 = "https://graph.facebook.com/802837916497164/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	
		String url6 = "https://graph.facebook.com/1599897660286563/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmnews
	
		String url7 = "https://graph.facebook.com/626580860788784/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// amyotaherluttaw
	
		String url8 = "https://graph.facebook.com/334119789940281/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// yangonmediagroup

		String url12 = "https://graph.facebook.com/402536579872891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mcntv
	
		String url9 = "https://graph.facebook.com/158797964140471/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// thevoiceweekly
	
		String url10 = "https://graph.facebook.com/544353522262317/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// PyiMyanmarNew
	
		String url11 = "https://graph.facebook.com/471899592970440/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// dailynewsmedia
	
		String url13 = "https://graph.facebook.com/162716490576174/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// CentralBankMyanmar
	
		String url14 = "https://graph.facebook.com/103865773008399/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// daynews
	
		String url15 = "https://graph.facebook.com/177461569063750/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// KIA News Page
	
		String url17 = "https://graph.facebook.com/1401479760116887/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// thadinmaduia
		
		String url18 = "https://graph.facebook.com/847709805316847/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// officialnetguidejournal
		
		String url19 = "https://graph.facebook.com/612012495552723/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// NonAlignedJournal
	
		String url20 = "https://graph.facebook.com/612462675461875/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// myanmakyaymon 
	
		String url21 = "https://graph.facebook.com/225522737632555/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// KIC News Page
		
		String url23 = "https://graph.facebook.com/567975259969891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mpt
		
		String url24 = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// TelenorMyanmar
	
		String url25 = "https://graph.facebook.com/395256057264307/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// OoredooMyanmar
	
		String url26 = "https://graph.facebook.com/150773224985493/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// Mizzima
	
		String url27 = "https://graph.facebook.com/468226919886450/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmedia
	
		String url28 = "https://graph.facebook.com/114803668557265/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// Eleven Media Group
	
		String url29 = "https://graph.facebook.com/212802105455124/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// newskumudra
	
		String url30 = "https://graph.facebook.com/103865773008399/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// daynews
	
		String url31 = "https://graph.facebook.com/166580710064489/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// bbcburmese
		
		String url32 = "https://graph.facebook.com/277571549077642/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";// mmnet
		
		
		// Each execute call passes one URL and starts its own MyTask, 36 in all. Because every
		// task inserts independently, the stored rows of one page arrive together, in the order
		// the tasks finish.
		new MyTask().execute(url16);

	
		new MyTask().execute(url34);

		new MyTask().execute(url50);
		new MyTask().execute(url69);
		new MyTask().execute(url70);
		new MyTask().execute(url73);
		
		new MyTask().execute(url85);
		new MyTask().execute(url3);
		new MyTask().execute(url2);
		new MyTask().execute(url4);
		new MyTask().execute(url5);
		new MyTask().execute(url6);
		new MyTask().execute(url7);
		new MyTask().execute(url8);
		new MyTask().execute(url12);
		new MyTask().execute(url9);
		new MyTask().execute(url10);
		new MyTask().execute(url11);
		new MyTask().execute(url13);
		new MyTask().execute(url14);
		new MyTask().execute(url15);
		new MyTask().execute(url17);
		new MyTask().execute(url18);
		new MyTask().execute(url19);
		new MyTask().execute(url20);
		new MyTask().execute(url21);
		new MyTask().execute(url23);
		new MyTask().execute(url24);
		new MyTask().execute(url25);
		new MyTask().execute(url26);
		new MyTask().execute(url27);
		new MyTask().execute(url28);
		new MyTask().execute(url29);
		new MyTask().execute(url30);
		new MyTask().execute(url31);
		new MyTask().execute(url32);
		
	}

	/**
	 * Takes one URL and downloads its text off the main thread through Utils.getJSONString. It
	 * then parses the text and stores every post in onPostExecute, which runs on the main thread
	 * where mydbHelper is used.
	 */
	public class MyTask extends AsyncTask<String, Void, String> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Only params[0] is used; any further URLs passed to a single execute call are
			// ignored.
			return Utils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pDialog != null) {
				pDialog.isShowing();
			}

			// A null or empty response stores nothing for this page.
			if (result != null && result.length() != 0) {

				try {

					// A missing from, from.name or updated_time, or malformed JSON, throws
					// JSONException. That stops the rest of this page, while posts already
					// inserted stay stored.
					JSONObject mainJson = new JSONObject(result);
					// The posts sit in the top-level data array; a response without that array
					// throws here, and nothing from this page is stored.
					JSONArray jsonArray = mainJson.getJSONArray(ARRAY_NAME);

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject objJson = jsonArray.getJSONObject(i);

						// Each post becomes one Data object and one insertFeed1 call.
						Data prod = new Data();
						JSONObject from = objJson.getJSONObject("from");

						// A post may lack a picture, a message or a link: optString gives "".
						prod.setImage(objJson.optString(IMAGE));

						// The title is the name from the post's from object, not a headline taken
						// from the message.
						prod.setTitle(from.getString(NAME));

						prod.setDescription(objJson.optString(MESSAGE));

						prod.setLink(objJson.optString(LINK));
						// The raw updated_time string is kept as the date; the parsed value below
						// only feeds setcurrentDate.
						prod.setDate(objJson.getString(UPTIME));

						// The feed URLs ask for updated_time, not created_time.
						String ddate = objJson.getString(UPTIME);

						// A date that fails to parse only skips setcurrentDate, because the catch
						// lets the post still be inserted below.
						try {
							// Z reads the offset the date carries, so "+0000" is read as UTC.
							SimpleDateFormat originalFormat = new SimpleDateFormat(
									"yyyy-MM-dd'T'HH:mm:ssZ");
							Date d = originalFormat.parse(ddate);
							long millis = d.getTime();

							// The millis are wrapped as /Date(n)/ and then unwrapped, so
							// timeInMillis equals d.getTime(): 123 becomes /Date(123)/ and then
							// 123 again.
							String date = "/Date(" + millis + ")/";
							Calendar cal = Calendar.getInstance();
							String datereip = date.replace("/Date(", "")
									.replace(")/", "");

							Long timeInMillis = Long.valueOf(datereip);
							cal.setTimeInMillis(timeInMillis);
							// This local shadows the currentdate field. toLocaleString formats in
							// the default locale and time zone, so the field held by the
							// characters at indexes 3 to 5 depends on that format. A result
							// shorter than six characters throws, and the catch absorbs it.
							String currentdate = cal.getTime().toLocaleString();
							String str2 = currentdate.substring(3, 6);

							prod.setcurrentDate(str2);

						} catch (Exception e) {
							e.printStackTrace();
						}

						// Runs whether or not the date step succeeded, so a stored post may lack
						// its currentDate.
						mydbHelper.insertFeed1(prod);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Assumes the toast's default view is a LinearLayout whose first child is its TextView. It
	 * styles that text with the typeface from onCreate at size 9 in scaled pixels, so type must
	 * already be loaded when this runs.
	 */
	public void showToast(int messageId) {
		Toast toast = Toast.makeText(getApplicationContext(), messageId,
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTextView = (TextView) toastLayout.getChildAt(0);

		toastTextView.setTypeface(type);
		toastTextView.setTextSize(9);
		toast.show();
	}

	/**
	 * Same styling as showToast, but it takes literal text instead of a resource id, uses the
	 * activity as context and centers the toast on screen.
	 */
	private void showToastString(String string) {
		Toast toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTextView = (TextView) toastLayout.getChildAt(0);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toastTextView.setTypeface(type);
		toastTextView.setTextSize(9);
		toast.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
