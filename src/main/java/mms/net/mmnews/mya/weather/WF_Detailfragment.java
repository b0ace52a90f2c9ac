/*
 * Shows the weather posts kept in the local store, and on a visit with a network and an empty
 * weather table fetches the weather page's feed, stores it, then lists it. onCreateView finds the
 * list and the ad web view, onActivityCreated loads the ad page and chooses between fetching and
 * listing, and MyTask reads the network in the background and parses and inserts on the main
 * thread. Both paths end in setAdapterToListview, which rereads the whole weather table.
 */
package mms.net.mmnews.mya.weather;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import mms.net.mmnews.mya.R;
import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Weather screen: lists the stored weather posts, and fetches the weather page's feed only
 * when it is online and the store holds none.
 */
public class WF_Detailfragment extends Fragment {

	// The Department of Meteorology and Hydrology page
	private static final String dmhmoezalanaypyitaw = "https://graph.facebook.com/404055806416170/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

	/**
	 * Keys of the feed's JSON: the posts sit in the data array, each with a from object holding
	 * name.
	 */
	private static final String NAME = "name";
	private static final String UPTIME = "updated_time";
	private static final String MESSAGE = "message";
	private static final String ARRAY_NAME = "data";
	private static final String LINK = "link";
	private static final String IMAGE = "full_picture";

	ListView lv;
	WebView wv;
	WF_CustomListAdapter adapter;
	private DatabaseHelper mydbHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nf_detailfragment, container,
				false);
		lv = (ListView) rootView.findViewById(R.id.listviewa);
		wv = (WebView) rootView.findViewById(R.id.web);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		wv.loadUrl("file:///android_asset/mmcarads.html");

		mydbHelper = new DatabaseHelper(getActivity());
		// Fetching needs a network and an empty weather table; offline, or once any post is
		// stored, the stored rows are listed, so this screen does not refresh a table that already
		// has rows.
		if (Utils.isNetworkAvailable(getActivity())
				&& mydbHelper.getweather().size() == 0) {
			new MyTask().execute(dmhmoezalanaypyitaw);
		} else {
			setAdapterToListview();
		}
	}

	public void setAdapterToListview() {
		adapter = new WF_CustomListAdapter(getActivity(), R.layout.mf_list_item,
				mydbHelper.getweather());
		lv.setAdapter(adapter);
	}

	/**
	 * Fetches the weather feed, stores each post in the weather table, then lists the table. A
	 * post may lack a message, a link or a picture; one that lacks from.name or updated_time ends
	 * the feed there, and the posts before it stay stored.
	 */
	public class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return Utils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null or empty result, as a failed fetch gives, skips parsing but still lists the
			// table.
			if (result != null && result.length() != 0) {
				try {
					JSONArray jsonArray = new JSONObject(result).getJSONArray(ARRAY_NAME);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);
						Data w = new Data();
						w.setTitle(objJson.getJSONObject("from").getString(NAME));
						// optString gives an empty string for a missing key, so a post without a
						// message, link or picture stores "" rather than null.
						w.setDescription(objJson.optString(MESSAGE));
						w.setLink(objJson.optString(LINK));
						w.setDate(objJson.getString(UPTIME));
						w.setImage(objJson.optString(IMAGE));
						mydbHelper.insertweatherFeed(w);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The task can finish after the fragment has left its activity, when getActivity()
			// would be null, so the list is only rebuilt while the fragment is added.
			if (isAdded()) {
				setAdapterToListview();
			}
		}
	}
}
