/*
 * Shows the last hour's records in a list with pull-to-refresh and opens NF_DetailList at the
 * tapped row. onCreateView only finds the views. onActivityCreated then loads the typeface,
 * creates the database helper and fills the list. The refresh listener repeats that load when the
 * network is up. The web view on top shows a bundled HTML asset and is hidden when there is no
 * connection at start.
 */
package mms.net.mmnews.mya;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

public class NF_DetailFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	ListView lv;
	WebView wv;
	ImageView img;
	Typeface type;
	Bitmap imgbit = null;
	NF_customListAdapter adapter;
	private ArrayList<Data> allData = new ArrayList<Data>();
	private DatabaseHelper mydbHelper;
	String ss;
	SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.nf_detailfragment, container, false);

		lv = (ListView) rootView.findViewById(R.id.listviewa);

		wv = (WebView) rootView.findViewById(R.id.web);

		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.activity_main_swipe_refresh_layout);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		type = Typeface.createFromAsset(getActivity().getAssets(),
				"zawgyi.ttf");
		wv.loadUrl("file:///android_asset/mmcarads.html");

		// Both branches build the helper and fill the list from the local database; they differ
		// only in hiding the web view when offline.
		if (Utils.isNetworkAvailable(getActivity())) {
			mydbHelper = new DatabaseHelper(getActivity());
			setAdapterToListview();

		} else {
			wv.setVisibility(View.GONE);
			mydbHelper = new DatabaseHelper(getActivity());
			setAdapterToListview();

		}
		lv.setOnItemClickListener(this);

		mSwipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {

						if (Utils.isNetworkAvailable(getActivity())) {
							mSwipeRefreshLayout
									.setColorScheme(R.color.red, R.color.red,
											R.color.green, R.color.red);

							// The reload runs on the calling thread between the two setRefreshing
							// calls, so the spinner is turned off as soon as the new adapter is
							// set.
							mSwipeRefreshLayout.setRefreshing(true);

							showToast(R.string.z_refresh);

							mydbHelper = new DatabaseHelper(getActivity());
							setAdapterToListview();

							mSwipeRefreshLayout.setRefreshing(false);
						} else {
							showToast(R.string.z_noconnection);
						}

					}
				});
	}

	public void showToast(int messageId) {
		Toast toast2 = Toast
				.makeText(getActivity(), messageId, Toast.LENGTH_SHORT);
		// Assumes the toast's default view is a LinearLayout whose first child is the TextView;
		// any other layout throws a ClassCastException here.
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);
		toast2.show();
	}

	/**
	 * mydbHelper must be set before this runs; each call builds a new adapter over a fresh query
	 * rather than updating the old one.
	 */
	public void setAdapterToListview() {

		// get the records of the last hour from the database
		ArrayList<Data> cus = mydbHelper.getbeforeonehour();
		adapter = new NF_customListAdapter(this.getActivity(),
				R.layout.nf_list_item, cus);
		lv.setAdapter(adapter);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Bundle b = new Bundle();
		Intent in = new Intent(getActivity(), NF_DetailList.class);

		// NF_DetailList reads POS as the page to open and S to choose the star icon; with S set to
		// 1 it shows star2 until a page is saved.
		b.putInt("POS", position);
		b.putBoolean("F", false);
		b.putInt("S", 1);
		in.putExtras(b);
		startActivity(in);
	}
}
