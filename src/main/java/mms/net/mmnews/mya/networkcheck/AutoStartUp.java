/*
 * Posts one notification as soon as the service is created and picks between two content texts by
 * how many aliases the default charset reports. Both versions post under id 0 and open
 * Main_SplashActivity when tapped. A later post therefore replaces an earlier one, and onDestroy
 * clears whichever one was shown.
 */
package mms.net.mmnews.mya.networkcheck;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;

import mms.net.mmnews.mya.Main_SplashActivity;
import mms.net.mmnews.mya.R;

public class AutoStartUp extends Service {
	private int count = 0;
	private NotificationManager notifyMgr = null;
	private static final int NOTIFY_ME_ID = 9001;
	Context context;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The same charset check as the screens: two aliases pick the unicode text.
		if (Charset.defaultCharset().aliases().size() == 2) {
			unishowNotification();
		} else {
			zawshowNotification();
		}
	}

	@Override
	public void onDestroy() {
		// Id 0 is the id both show methods pass to notify, so this call removes the notification
		// this service posted.
		cancelNotification(0);
		super.onDestroy();
	}

	public void zawshowNotification() {

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Intent intent = new Intent(this, Main_SplashActivity.class);
		// This uses request code 0 and no flags. The same PendingIntent backs both the content tap
		// and the action button, so the DISMISS button also launches the splash activity.
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		Notification mNotification = new Notification.Builder(this)
				.setContentTitle("Myanmars News")
				.setContentText("\u1021\u101e\u1005\u1039\u1005\u1000\u1039\u1005\u1000\u1039\u101e\u1010\u1004\u1039\u1038+\u1021\u1010\u1004\u1039\u1038\u1019\u103a\u102c\u1038\u101b\u101b\u103d\u102d\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u1039.")
				.setSmallIcon(R.drawable.icon72).setContentIntent(pIntent)
				.setSound(soundUri).setAutoCancel(true)

				.addAction(0, "DISMISS", pIntent).build();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Posting with id 0 replaces any notification already shown under that id instead of
		// adding a second one.
		notificationManager.notify(0, mNotification);
	}
	/**
	 * Builds the same notification as zawshowNotification, except for the content text and an
	 * action labelled View.
	 */
	public void unishowNotification() {
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Intent intent = new Intent(this, Main_SplashActivity.class);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		Notification mNotification = new Notification.Builder(this)
				.setContentTitle("Myanmars News")
				.setContentText("\u1021\u101e\u1005\u103a\u1005\u1000\u103a\u1005\u1000\u103a\u101e\u1010\u1004\u103a\u1038+\u1021\u1010\u1004\u103a\u1038\u1019\u103b\u102c\u1038\u101b\u101b\u103e\u102d\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a.")
				.setSmallIcon(R.drawable.icon72).setContentIntent(pIntent)
				.setSound(soundUri).setAutoCancel(true)
				.addAction(0, "View", pIntent).build();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(0, mNotification);
	}

	public void cancelNotification(int notificationId) {
		if (Context.NOTIFICATION_SERVICE != null) {
			// Looks up the manager through the application context and cancels only the given id,
			// leaving any other notifications in place.
			NotificationManager nMgr = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nMgr.cancel(notificationId);
		}
	}
	
	/**
	 * Shows a short centered toast in zawgyi.ttf at size 9. It assumes the toast's default view is
	 * a LinearLayout whose first child is the TextView. It also reads the context field, which
	 * must be set before any call.
	 */
	private void showToastString(String string) {
	      Typeface type = Typeface.createFromAsset(context.getAssets(), "zawgyi.ttf");
	      Toast toast2 = Toast.makeText(context, string, Toast.LENGTH_SHORT);
	      LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
	      TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);		 
	      toast2.setGravity(Gravity.CENTER, 0, 0);
	      toastTV2.setTypeface(type);
	      toastTV2.setTextSize(9);
	      toast2.show();
	      }
}
