package mms.net.mmnews.mya.networkcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import mms.net.mmnews.mya.Main_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the broadcast to the manifest's receivers with the given active network. */
    private Intent serviceStartedOn(NetworkInfo network, String action) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void bootOrConnectivityStartsAutoStartUpOnWifiOrMobileOnly() {
        assertEquals(AutoStartUp.class.getName(), serviceStartedOn(connected(ConnectivityManager.TYPE_WIFI),
                Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
        assertEquals(AutoStartUp.class.getName(), serviceStartedOn(connected(ConnectivityManager.TYPE_MOBILE),
                ConnectivityManager.CONNECTIVITY_ACTION).getComponent().getClassName());
        assertNull(serviceStartedOn(connected(ConnectivityManager.TYPE_ETHERNET), ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(serviceStartedOn(null, Intent.ACTION_BOOT_COMPLETED));
    }

    @Test
    public void autoStartUpPostsTheNewsNotificationThatOpensTheLauncherUntilItStops() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<AutoStartUp> service = Robolectric.buildService(AutoStartUp.class).create();
        Notification news = shadowOf(notifications).getNotification(0);
        assertEquals("Myanmars News", shadowOf(news).getContentTitle().toString());
        assertEquals(Main_SplashActivity.class.getName(),
                shadowOf(news.contentIntent).getSavedIntent().getComponent().getClassName());

        service.destroy();
        assertEquals(0, shadowOf(notifications).size());
    }
}
