/*
 * Starts the AutoStartUp service when a broadcast arrives while a Wi-Fi or mobile network is
 * active. With no active network, or with any other network type, it does nothing.
 */
package mms.net.mmnews.mya.networkcheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class BootComplete extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// no active network: nothing to start
		if (info == null) {
			return;
		}
		// Both branches start the same service and differ only in their log message.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			Intent service = new Intent(context, AutoStartUp.class);
			context.startService(service);
			Log.i("NET", "wifi connecte");

		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			Log.i("NET", "mobile connecte");
			Intent service = new Intent(context, AutoStartUp.class);
			context.startService(service);
		}
	}

}
