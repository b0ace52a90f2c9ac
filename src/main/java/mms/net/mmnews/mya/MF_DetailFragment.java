/*
 * Shows a list of news posts pulled from many Graph API page feeds and cached in a local database,
 * with an options menu and a tap-through to a detail screen. On start, if the network is up and
 * the cache is empty, url() clears the table and starts one MyTask per feed URL. Each task
 * downloads its feed on a worker thread, then in onPostExecute parses the posts and inserts each
 * one as a Data row carrying three "0"/"1" recency flags. In every other case the list is filled
 * from getRecentPosts() by setAdapterToListview(), which pull-to-refresh also calls. mydbHelper is
 * shared by all of these and must be assigned before setAdapterToListview or any task's
 * onPostExecute runs; every caller assigns it first.
 */
package mms.net.mmnews.mya;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own item-click listener for the post list, so onItemClick below is what a
 * row tap runs.
 */
public class MF_DetailFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Each feed constant is a Graph API page-feed request asking for at most 20 posts and naming
	 * the fields to return, including the from, link, message, updated_time and full_picture
	 * fields that MyTask reads.
	 */
	private static final String Blesspeace = "https://graph.facebook.com/470464142996468/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String PyiMyanmarNew = "https://graph.facebook.com/544353522262317/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String OoredooMyanmar = "https://graph.facebook.com/395256057264307/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MyanmarFootballLovers = "https://graph.facebook.com/278715172306794/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String mcntv = "https://graph.facebook.com/402536579872891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmakyaymon = "https://graph.facebook.com/612462675461875/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String popularmyanmarjournal = "https://graph.facebook.com/166780716735678/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String officialnetguidejournal = "https://graph.facebook.com/847709805316847/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String yangonmediagroup = "https://graph.facebook.com/334119789940281/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String mmnet = "https://graph.facebook.com/277571549077642/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String mmnews = "https://graph.facebook.com/1599897660286563/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String ElevenMediaGroup = "https://graph.facebook.com/114803668557265/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String TheTradeTimes = "https://graph.facebook.com/391899790839948/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String themyanmartimes = "https://graph.facebook.com/269917285975/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String TelenorMyanmar = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String thevoiceweekly = "https://graph.facebook.com/158797964140471/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myawadydailymedia = "https://graph.facebook.com/301875129924077/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String dailynewsmedia = "https://graph.facebook.com/471899592970440/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String CentralBankMyanmar = "https://graph.facebook.com/162716490576174/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String daynews = "https://graph.facebook.com/103865773008399/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String KIANewsPage = "https://graph.facebook.com/177461569063750/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String thadinmaduia = "https://graph.facebook.com/1401479760116887/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String KICNewsPage = "https://graph.facebook.com/225522737632555/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String WorkingPeopleDaily = "https://graph.facebook.com/611683798880081/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String pagoda3sunews = "https://graph.facebook.com/1605128493081233/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String phothutawnews = "https://graph.facebook.com/184607901719903/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmarpeoplepower = "https://graph.facebook.com/207763009391138/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String newsKumudra = "https://graph.facebook.com/212802105455124/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String newskingmm = "https://graph.facebook.com/602908709742795/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String newsofarakan = "https://graph.facebook.com/1505096116407983/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String MRTV = "https://graph.facebook.com/523763414336156/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String moehninThuya = "https://graph.facebook.com/802837916497164/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Myanmararmy = "https://graph.facebook.com/704777226287017/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String dmhmoezalanaypyitaw = "https://graph.facebook.com/404055806416170/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String searchmyanmar = "https://graph.facebook.com/120616274647985/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsTodayMyanmar = "https://graph.facebook.com/503838583065718/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsWatchJournal = "https://graph.facebook.com/343551955682612/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmarherald = "https://graph.facebook.com/240972982664335/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Mandalaynews = "https://graph.facebook.com/565329276863350/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String MOIWebportalMyanmar = "https://graph.facebook.com/318455204949019/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String CJMyanmar = "https://graph.facebook.com/202664583170691/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String PlanetMyanmar = "https://graph.facebook.com/42443419066/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MWD = "https://graph.facebook.com/246194712164341/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MMedia = "https://graph.facebook.com/468226919886450/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MyanmaAgeMedia = "https://graph.facebook.com/531356690226816/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String VoABurmese = "https://graph.facebook.com/351574300169/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String bbcburmese = "https://graph.facebook.com/166580710064489/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String amyotaherluttaw = "https://graph.facebook.com/626580860788784/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String ayechanmon = "https://graph.facebook.com/322396224518584/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String thitthoolwinnews = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String pyithuhluttaw = "https://graph.facebook.com/342747972466692/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String democracytodays = "https://graph.facebook.com/760227427332607/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Mizzima = "https://graph.facebook.com/216265185075061/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String theMirrorDaily = "https://graph.facebook.com/401968199896073/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String NonAlignedJournal = "https://graph.facebook.com/612012495552723/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String kokomyanmarpyitharlay = "https://graph.facebook.com/253902711393538/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String tomorrow = "https://graph.facebook.com/666717426700977/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String DVBTVNews = "https://graph.facebook.com/191574990881009/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MRTV4 = "https://graph.facebook.com/144593305597986/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String mpt = "https://graph.facebook.com/567975259969891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NaypyitawPost = "https://graph.facebook.com/519708198092176/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsSone = "https://graph.facebook.com/1576469935966364/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsPaungSone = "https://graph.facebook.com/480651228657570/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	private static final String rakhinestatenews = "https://graph.facebook.com/319947374809782/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	/**
	 * JSON keys used when reading a feed response. "data" is the array of posts, and NAME is read
	 * from each post's nested "from" object.
	 */
	private static final String NAME = "name";
	private static final String UPTIME = "updated_time";
	private static final String CREATETIME = "created_time";
	private static final String MESSAGE = "message";
	private static final String ARRAY_NAME = "data";
	private static final String LINK = "link";
	private static final String IMAGE = "full_picture";
	private static final String ID = "id";

	ListView lv;
	WebView wv;
	MF_customListAdapter adapter;
	/**
	 * Recency flags shared by every MyTask run. onPostExecute writes them for one post and copies
	 * them into that post's Data before moving to the next post, so a value lives only for one
	 * loop pass.
	 */
	String curTime, curdate, breakdate;
	SwipeRefreshLayout mSwipeRefreshLayout;
	ImageView img;

	/**
	 * Font read by both toast helpers; it is loaded in onActivityCreated before any toast is
	 * shown.
	 */
	Typeface type;
	ImageButton btn_imageMenu;
	/**
	 * Replaced with a new DatabaseHelper at several points. Tasks read this field when their
	 * onPostExecute runs, so they insert through whichever helper is current at that moment.
	 */
	private DatabaseHelper mydbHelper;
	String ss;
	private ArrayList<Data> allData = new ArrayList<Data>();

	Bitmap imgbit = null;
	/**
	 * Running count shown as the notification's number. It only grows and is never reset in this
	 * class.
	 */
	private int count = 0;
	/**
	 * Fixed id, so each triggerNotification call replaces the notification already showing instead
	 * of adding a second one.
	 */
	private final static int NOTIFY_ME_ID = 1337;
	/**
	 * Stays null until onActivityCreated fetches the service, so triggerNotification must not run
	 * before then.
	 */
	private NotificationManager notifyMgr = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.mf_detailfragment, container,
				false);
		// Without this call the fragment never gets onCreateOptionsMenu or onOptionsItemSelected.
		setHasOptionsMenu(true);

		// These views are looked up once and used by later callbacks. Each id must exist in
		// mf_detailfragment, or the field is null.
		lv = (ListView) rootView.findViewById(R.id.listviewa);
		wv = (WebView) rootView.findViewById(R.id.web);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.activity_main_swipe_refresh_layout);
		btn_imageMenu = (ImageButton) rootView.findViewById(R.id.btn_imageMenu);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Fetched here for later use by triggerNotification.
		notifyMgr = (NotificationManager) getActivity().getSystemService(
				Context.NOTIFICATION_SERVICE);
		// Loaded before the branches below because they may call showToast, which sets this
		// typeface on the toast text.
		type = Typeface
				.createFromAsset(getActivity().getAssets(), "zawgyi.ttf");

		// The web view shows a page bundled in the app's assets, and it is hidden further down
		// when there is no network.
		wv.loadUrl("file:///android_asset/mmcarads.html");

		// Online: fetch only when the cache is empty, otherwise show the cached rows. Offline:
		// hide the web view, warn, and show whatever rows are cached.
		if (Utils.isNetworkAvailable(getActivity())) {
			mydbHelper = new DatabaseHelper(getActivity());
			ArrayList<Data> cus = mydbHelper.getRecentPosts();

			// After url() the list gets no adapter here, because the tasks store rows later. The
			// rows appear only when setAdapterToListview next runs, for example on a
			// pull-to-refresh.
			if (cus.size() == 0) {
				url();
			} else {

				// setAdapterToListview reads mydbHelper, so a helper is assigned just before each
				// call.
				mydbHelper = new DatabaseHelper(getActivity());

				setAdapterToListview();
			}
		} else {
			// Hidden only when offline.
			wv.setVisibility(View.GONE);

			if (Utils.isNetworkAvailable(getActivity())) {
				String strr = getArguments().getString("STR");
				if ("internet".equals(strr)) {
					url();
				} else {
					showToastString("Latest News...");
				}
			} else {
				showToast(R.string.z_noconnection);

				mydbHelper = new DatabaseHelper(getActivity());

				setAdapterToListview();
			}
		}

		// Row taps go to onItemClick in this fragment.
		lv.setOnItemClickListener(this);
		// With a network, a pull reloads the list from the database through setAdapterToListview;
		// it does not start new downloads. Without one, it only shows the no-connection toast.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (Utils.isNetworkAvailable(getActivity())) {

					mSwipeRefreshLayout.setColorScheme(R.color.red,
							R.color.red, R.color.red, R.color.red);
					mSwipeRefreshLayout.setRefreshing(true);

					showToast(R.string.z_refresh);
					mydbHelper = new DatabaseHelper(getActivity());
					setAdapterToListview();
					// The reload is synchronous, so the spinner is switched off straight after it.
					mSwipeRefreshLayout.setRefreshing(false);
				} else {
					showToast(R.string.z_noconnection);
				}
			}

		});

		btn_imageMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

	}

	public void triggerNotification() {
		// Built with the icon, ticker text and current time, then filled in with the older
		// setLatestEventInfo call.
		Notification notifyObj = new Notification(R.drawable.icon72,
				"Notification message!", System.currentTimeMillis());

		Intent intent = new Intent(getActivity(), MainActivity.class);
		// Request code 0 and flags 0. Tapping the notification opens MainActivity.
		PendingIntent i = PendingIntent.getActivity(getActivity(), 0, intent, 0);

		notifyObj.setLatestEventInfo(getActivity(), "Notification Created",
				"Click here to see the message", i);

		// Pre-increment, so the first call shows 1, the second 2, and so on.
		notifyObj.number = ++count;

		// OR keeps any default bits already set while adding vibration and sound.
		notifyObj.defaults |= Notification.DEFAULT_VIBRATE;
		notifyObj.defaults |= Notification.DEFAULT_SOUND;
		// Auto-cancel removes the notification once the user taps it.
		notifyObj.flags |= Notification.FLAG_AUTO_CANCEL;

		notifyMgr.notify(NOTIFY_ME_ID, notifyObj);
	}

	public void setAdapterToListview() {
		Log.e("-----size-----", "-----size-----" + allData.size());
		// Queries the database again on every call and builds a fresh adapter from the result.
		// With zero rows it shows the no-connection toast and keeps whatever adapter the list
		// already has.
		ArrayList<Data> cus = mydbHelper.getRecentPosts();

		Log.e("-----size-----", "-----size-----" + cus.size());
		Log.e("-----size-----", "-----size-----" + cus.toString());
		if (cus.size() == 0) {
			showToast(R.string.z_noconnection);
		} else {
			// Each row is drawn with the mf_list_item layout from the list returned by
			// getRecentPosts.
			adapter = new MF_customListAdapter(getActivity(),
					R.layout.mf_list_item, cus);
			lv.setAdapter(adapter);
		}
	}

	/**
	 * The casts assume the view made by makeText is a LinearLayout whose first child is the
	 * message TextView; any other layout makes them throw. The text size of 9 is in scaled pixels.
	 */
	public void showToast(int messageId) {
		Toast toast2 = Toast.makeText(getActivity(), messageId,
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);

		toast2.show();
	}

	/**
	 * Same as showToast, but it takes literal text and places the toast in the centre of the
	 * screen.
	 */
	private void showToastString(String string) {
		Toast toast2 = Toast
				.makeText(getActivity(), string, Toast.LENGTH_SHORT);
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toast2.setGravity(Gravity.CENTER, 0, 0);
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);

		toast2.show();
	}

	/**
	 * Passes only the clicked position to MF_DetailList. The position indexes the rows in the
	 * order getRecentPosts() returned them for the current adapter. "F" and "S" are sent as fixed
	 * values.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle b = new Bundle();
		Intent in = new Intent(getActivity(), MF_DetailList.class);
		b.putInt("POS", position);
		b.putBoolean("F", false);
		b.putInt("S", 1);
		in.putExtras(b);
		startActivity(in);

	}

	/**
	 * Inner, non-static task, so each one holds the fragment and writes to its fields. Its type
	 * parameters are a URL in, no progress values, and the response body out.
	 */
	public class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Only params[0] is used. The body is fetched off the main thread, and a null or empty
		 * result is simply skipped in onPostExecute.
		 */
		@Override
		protected String doInBackground(String... params) {
			return Utils.getJSONString(params[0]);
		}

		/**
		 * Runs on the main thread, so two tasks never write curTime, curdate, breakdate or the
		 * database helper at the same time.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.isShowing();
			}
			// A null or empty body stores nothing for this feed.
			if (result != null && result.length() != 0) {

				// The loop sits inside this try, so a missing required key (from, from.name or
				// updated_time) in any post throws JSONException and drops that post and every
				// later post in the same feed. Earlier posts stay stored.
				try {
					// The body must be a JSON object holding a "data" array; anything else throws
					// JSONException, and the whole feed is dropped.
					JSONObject mainJson = new JSONObject(result);
					JSONArray jsonArray = mainJson.getJSONArray(ARRAY_NAME);

					// looping through all posts according to the json object
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);

						// One new Data per post, filled in below and inserted at the end of the
						// loop pass.
						Data prod = new Data();

						JSONObject from = objJson.getJSONObject("from");
						// A post may lack a picture, a message or a link: optString gives "" for
						// those. getString throws when from.name or updated_time is absent.
						prod.setImage(objJson.optString(IMAGE));
						prod.setTitle(from.getString(NAME));
						prod.setDescription(objJson.optString(MESSAGE));
						prod.setLink(objJson.optString(LINK));
						prod.setDate(objJson.getString(UPTIME));

						// A failure to read updated_time aborts the rest of the feed through the
						// outer catch. A failure after this point falls into the inner catch
						// instead.
						String ddate = objJson.getString(UPTIME);

						// Any failure in this block, such as a ParseException from the date,
						// leaves the three flags unset on prod. The post is still inserted below.
						try {

							// The 'T' is a literal, and Z matches a numeric offset such as +0000.
							// A time in another shape fails to parse.
							String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";

							SimpleDateFormat sdf = new SimpleDateFormat(pattern);

							// The parsed time is wrapped in "/Date(millis)/" and then unwrapped
							// again. For example, 1000 becomes "/Date(1000)/" and then "1000", so
							// millis always holds the same value.
							long timeMillis = sdf.parse(ddate).getTime();

							String date = "/Date(" + timeMillis + ")/";
							// strip the "/Date(...)/" wrapper to get the millis back
							String millis = date.replace("/Date(", "").replace(")/", "");

							// A new GregorianCalendar uses the device's default time zone, so the
							// hour and date taken from it are local.
							Calendar calendar = new GregorianCalendar();
							calendar.setTimeInMillis(Long.valueOf(millis));

							// Hour of day (0 to 23) and date (yyyyMMdd) of the post, in the
							// device's time zone.
							final int postHour = calendar.getTime()
									.getHours();

							final int postDate = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()));

							// A separate Calendar supplies "now". It is moved backwards, so it
							// can't be reused for the current hour below.
							Calendar cale = Calendar.getInstance();

							// The three Date values are today and the two days before it. Each is
							// kept as its whole date, yyyyMMdd, so a post from the same day of
							// another month does not match.
							Date today = cale.getTime();
							// add() rolls over into month and year. On the first day of a month,
							// yesterday falls on the last day of the previous month, and both
							// earlier days still pack into valid yyyyMMdd numbers.
							cale.add(Calendar.DAY_OF_YEAR, -1);
							Date yesterday = cale.getTime();
							cale.add(Calendar.DAY_OF_YEAR, -1);
							Date dayBefore = cale.getTime();

							DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
							String todayAsString = dateFormat.format(today);
							String yesterdayAsString = dateFormat
									.format(yesterday);
							String dayBeforeAsString = dateFormat
									.format(dayBefore);

							// Packed into ints so that a plain == compares the whole date. Year,
							// month and day must all match.
							int todayDate = Integer.parseInt(todayAsString);
							int yesterdayDate = Integer.parseInt(yesterdayAsString);
							int dayBeforeDate = Integer.parseInt(dayBeforeAsString);

							// Fresh instance for the current hour, because cale was moved back two
							// days above.
							Calendar c = Calendar.getInstance();

							// "0" marks a post from today
							if (todayDate == postDate) {
								curdate = "0";
							} else {
								curdate = "1";
							}
							// "0" marks a post from today or the two days before
							if (todayDate == postDate) {
								// The first match wins, but all three recent days give "0", so the
								// order of the checks does not change the result.
								breakdate = "0";
							} else if (yesterdayDate == postDate) {
								breakdate = "0";
							} else if (dayBeforeDate == postDate) {
								breakdate = "0";
							} else {

								breakdate = "1";
							}

							// Both hours are of the day (0 to 23) in the device's zone. A post from
							// the hour before the current one gives curTime "0". Every other post
							// gives "1".
							int nowHour = c.get(Calendar.HOUR_OF_DAY);
							int previousHour = nowHour - 1;

							// Example: nowHour 9 gives previousHour 8, so a post stamped 8:xx gets
							// "0" and one stamped 9:xx gets "1". When nowHour is 0, previousHour
							// is -1, which no post hour matches, so every post gets "1". Only the
							// hour is compared, so a post from an earlier day at hour 8 also gets
							// "0".
							if (postHour != previousHour) {
								curTime = "1";

							} else {

								curTime = "0";
							}

							// The setter names do not follow the variable names: curTime goes to
							// setcurrentDate, curdate to setbreakingnews, and breakdate to
							// setbreakingdate.
							prod.setcurrentDate(curTime);
							prod.setbreakingnews(curdate);
							prod.setbreakingdate(breakdate);

						} catch (Exception e) {
							e.printStackTrace();
						}

						// Each post is inserted as soon as it is parsed, so rows from different
						// feeds arrive in the order the tasks finish rather than the order they
						// were started in.
						mydbHelper.insertFeed1(prod);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void url() {

		// Clears the table before any task starts, so the cache holds only the posts from this
		// round of fetches.
		mydbHelper = new DatabaseHelper(getActivity());
		mydbHelper.deleteAllData();

		// A new MyTask is made for each URL because an AsyncTask instance can be executed only
		// once. All the tasks share mydbHelper and insert into the same table.
		new MyTask().execute(DVBTVNews);
		new MyTask().execute(ayechanmon);
		new MyTask().execute(TelenorMyanmar);
		new MyTask().execute(theMirrorDaily);
		new MyTask().execute(tomorrow);
		new MyTask().execute(PlanetMyanmar);
		new MyTask().execute(MyanmaAgeMedia);
		new MyTask().execute(myanmarherald);
		new MyTask().execute(CJMyanmar);
		new MyTask().execute(popularmyanmarjournal);
		new MyTask().execute(moehninThuya);
		new MyTask().execute(mmnews);
		new MyTask().execute(amyotaherluttaw);
		new MyTask().execute(yangonmediagroup);
		new MyTask().execute(themyanmartimes);
		new MyTask().execute(mcntv);
		new MyTask().execute(thevoiceweekly);
		new MyTask().execute(PyiMyanmarNew);
		new MyTask().execute(dailynewsmedia);
		new MyTask().execute(CentralBankMyanmar);
		new MyTask().execute(daynews);
		new MyTask().execute(KIANewsPage);
		new MyTask().execute(thadinmaduia);
		new MyTask().execute(officialnetguidejournal);
		new MyTask().execute(NonAlignedJournal);
		new MyTask().execute(myanmakyaymon);
		new MyTask().execute(KICNewsPage);
		new MyTask().execute(mpt);
		new MyTask().execute(MOIWebportalMyanmar);
		new MyTask().execute(newskingmm);
		new MyTask().execute(phothutawnews);
		new MyTask().execute(NaypyitawPost);
		new MyTask().execute(NewsSone);
		new MyTask().execute(myanmarpeoplepower);
		new MyTask().execute(NewsPaungSone);
		new MyTask().execute(Mandalaynews);
		new MyTask().execute(rakhinestatenews);
		new MyTask().execute(pagoda3sunews);
		new MyTask().execute(newsofarakan);
		new MyTask().execute(Myanmararmy);
		new MyTask().execute(dmhmoezalanaypyitaw);
		new MyTask().execute(MyanmarFootballLovers);
		new MyTask().execute(NewsTodayMyanmar);
		new MyTask().execute(searchmyanmar);
		new MyTask().execute(myawadydailymedia);
		new MyTask().execute(WorkingPeopleDaily);
		new MyTask().execute(kokomyanmarpyitharlay);
		new MyTask().execute(Blesspeace);
		new MyTask().execute(democracytodays);
		new MyTask().execute(OoredooMyanmar);
		new MyTask().execute(Mizzima);
		new MyTask().execute(MMedia);
		new MyTask().execute(ElevenMediaGroup);
		new MyTask().execute(newsKumudra);
		new MyTask().execute(bbcburmese);
		new MyTask().execute(mmnet);
		new MyTask().execute(MRTV);
		new MyTask().execute(MRTV4);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getActivity().getMenuInflater().inflate(R.menu.mf_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Settings is consumed here and does nothing more.
		case R.id.action_settings:
			return true;
		case R.id.action_about:
			startActivity(new Intent(getActivity(), About.class));
			return true;

		case R.id.action_exit:
			// Finishes the host activity, which takes this fragment with it.
			getActivity().finish();
			return true;
		}

		// Any other item id falls through to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
