/*
 * Lists the saved ("selected") records. Once the activity exists, they are loaded from
 * DatabaseHelper.getselectpage into an SF_customListAdapter, or a toast is shown when there are
 * none. A bundled HTML asset is loaded into a WebView that is shown only if the network is
 * available at that moment. Tapping a row opens SF_DetailList at that row's position. The floating
 * button reloads the saved records and, if there are any, asks for confirmation before deleting
 * all of them, using Unicode or Zawgyi strings chosen by the default charset's alias count.
 */
package mms.net.mmnews.mya;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

public class SF_DetailFragment extends ListFragment implements
		AdapterView.OnItemClickListener {

	Cursor cus;
	DatabaseHelper mydbHelper;
	SF_customListAdapter adapter;
	Button btn_float;
	Typeface type;
	String toast;
	ListView list;
	int loader = R.drawable.loader;
	WebView wv;
	/**
	 * Static, so the most recently loaded list can be reached from other classes and outlives this
	 * fragment instance; it is replaced on every load.
	 */
	public static ArrayList<Data> selecteddata = new ArrayList<Data>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only view lookups happen here; data, font and listeners are set up in onActivityCreated.
		View rootView = inflater.inflate(R.layout.frag, container, false);
		wv = (WebView) rootView.findViewById(R.id.web);
		list = (ListView) rootView.findViewById(android.R.id.list);
		btn_float = (Button) rootView.findViewById(R.id.main_floating_button);
		return rootView;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		list.setOnItemClickListener(this);
		// Must be loaded before any toast, because showToastString applies this font.
		type = Typeface.createFromAsset(getActivity().getAssets(),
				"zawgyi.ttf");
		toast = getResources().getString(R.string.z_selectnewsget);
		mydbHelper = new DatabaseHelper(getActivity());
		wv.loadUrl("file:///android_asset/mmcarads.html");
		// Visibility is set once and does not follow later changes in the network.
		if (Utils.isNetworkAvailable(getActivity())){
			wv.setVisibility(View.VISIBLE);}
		else
			wv.setVisibility(View.GONE);	
		selecteddata = mydbHelper.getselectpage();
		// With no saved records the list gets no adapter, and only the toast appears.
		if (selecteddata.size() == 0) {

			showToastString(toast);

		} else

		{
			Log.e("-----size-----", "-----size-----" + selecteddata.toString());
			adapter = new SF_customListAdapter(getActivity(),
					R.layout.selectlist_item, selecteddata);
			list.clearFocus();
			list.setAdapter(adapter);
		}
		btn_float.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloaded so that the check sees records saved after this screen was built.
				selecteddata = mydbHelper.getselectpage();
				if (selecteddata.size() == 0) {

					showToastString(toast);

				} else

				{

					showDialog();

				}

			}
		});
		list.setOnItemClickListener(this);

	}

	@Override
	public void onStop(){
		super.onStop();
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle b = new Bundle();
		// POS is the tapped row's index; SF_DetailList reloads the same saved records and opens
		// that index. T and S go along as further extras.
		Intent in = new Intent(SF_DetailFragment.this.getActivity(),
				SF_DetailList.class);
		b.putInt("POS", position);
		b.putBoolean("T", true);
		b.putInt("S", 0);
		in.putExtras(b);
		startActivity(in);
		
	}

	private void showDialog() {
		String delete_zg_alerttitle = getResources().getString(
				R.string.delete_zg_alerttitle);
		String delete_zg_megtitle = getResources().getString(
				R.string.delete_zg_megtitle);
		String delete_zg_yes = getResources().getString(R.string.delete_zg_yes);
		String delete_zg_no = getResources().getString(R.string.delete_zg_no);
		String delete_uni_alerttitle = getResources().getString(
				R.string.delete_uni_alerttitle);
		String delete_uni_megtitle = getResources().getString(
				R.string.delete_uni_megtitle);
		String delete_uni_yes = getResources().getString(
				R.string.delete_uni_yes);
		String delete_uni_no = getResources().getString(R.string.delete_uni_no);
		Charset charset = Charset.defaultCharset();
		// Exactly two aliases selects the Unicode strings and logo, and any other count selects
		// the Zawgyi ones; SF_DetailList uses the same test for its title.
		if (charset.aliases().size() == 2) {

			AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
					.create();
			alertDialog.setTitle(delete_uni_alerttitle);
			alertDialog.setMessage(delete_uni_megtitle);
			alertDialog.setIcon(R.drawable.logo_myanmarsnet_logo72);
			alertDialog.setButton(delete_uni_yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Deletes every saved record, then binds a new adapter over the
							// in-memory list and clears that adapter, so the screen empties
							// without another database read.
							mydbHelper.deleteAllselectData();
							adapter = new SF_customListAdapter(
									getActivity(),
									R.layout.selectlist_item, selecteddata);
							list.setAdapter(adapter);
							adapter.clear();
							adapter.notifyDataSetChanged();

							dialog.dismiss();

						}
					});
			alertDialog.setButton2(delete_uni_no,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Closing the dialog changes nothing; no record is deleted.
							dialog.dismiss();

						}
					});

			alertDialog.show();
		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
					.create();

			alertDialog.setTitle(delete_zg_alerttitle);
			alertDialog.setMessage(delete_zg_megtitle);
			alertDialog.setIcon(R.drawable.icon72);
			alertDialog.setButton(delete_zg_yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Same deletion and list reset as in the Unicode branch.
							mydbHelper.deleteAllselectData();
							adapter = new SF_customListAdapter(
									getActivity(),
									R.layout.selectlist_item, selecteddata);
							list.setAdapter(adapter);
							adapter.clear();
							adapter.notifyDataSetChanged();

							dialog.dismiss();

						}
					});
			alertDialog.setButton2(delete_zg_no,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					});

			alertDialog.show();

		}

	}

	private void showDialog(final int position) {
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.create();

		alertDialog.setTitle("Delete ??");
		alertDialog.setMessage("Go to Detail......??");
		alertDialog.setButton("View detail!",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Bundle b = new Bundle();
						Intent in = new Intent(SF_DetailFragment.this
								.getActivity(), MF_DetailList.class);
						b.putInt("POS", position);
						b.putBoolean("T", true);
						b.putInt("S", 0);
						in.putExtras(b);
						startActivity(in);
						dialog.dismiss();

					}
				});
		alertDialog.setButton2("Delete",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showDeleteDialog(position);
						dialog.dismiss();

					}
				});

		alertDialog.show();

	}

	private void showDeleteDialog(final int position) {
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.create();

		alertDialog.setTitle("Delete ??");
		alertDialog.setMessage("Go to Detail......??");
		alertDialog.setButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();

			}
		});
		alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertDialog.show();
	}

	/**
	 * Expects the default toast view to be a LinearLayout whose first child is the message
	 * TextView, and uses type, so onActivityCreated must have loaded the font first. The toast is
	 * centred on screen.
	 */
	private void showToastString(String string) {
		Toast toast2 = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
		LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toast2.setGravity(Gravity.CENTER, 0, 0);
		toastTV2.setTypeface(type);
		toastTV2.setTextSize(9);

		toast2.show();
	}

}
