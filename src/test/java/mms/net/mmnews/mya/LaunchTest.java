package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void launchOnlineStoresEveryFeedsPostsAndOpensMainActivityAfter15Seconds() throws Exception {
        publish(DVB_PAGE, "DVB TV News", "Flood warning for the delta", "http://news.example/flood", 0);
        publish(MMNEWS_PAGE, "MM News", "Old market report", "http://news.example/market", 5 * 24 * 3600);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed("stale", "stored before the launch", "", "", "", "0");

        Main_SplashActivity splash = Robolectric.buildActivity(Main_SplashActivity.class).setup().get();
        idle();
        assertEquals(2, db.getrowcount());
        // Live News holds the posts of the last three days only
        ArrayList<Data> live = db.getProudcts();
        assertEquals(1, live.size());
        Data flood = live.get(0);
        assertEquals("DVB TV News", flood.title);
        assertEquals("Flood warning for the delta", flood.description);
        assertEquals("http://news.example/flood", flood.link);
        assertEquals(stub.origin() + "/story.png", flood.image);
        assertTrue(flood.date.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\+0000"));

        assertNull(shadowOf(splash).getNextStartedActivity());
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPostThatLacksAFieldEndsItsFeedThere() throws Exception {
        publish(DVB_PAGE, "DVB TV News", "oldest, after the broken post", "http://news.example/1", 30);
        publishFields(DVB_PAGE, "name", "DVB TV News", "message", "no link", "full_picture", stub.origin() + "/story.png",
                "backdated_time", Long.toString(System.currentTimeMillis() / 1000 - 15));
        publish(DVB_PAGE, "DVB TV News", "newest, before the broken post", "http://news.example/3", 0);
        publish(MMNEWS_PAGE, "MM News", "another feed goes on", "http://news.example/4", 0);

        Robolectric.buildActivity(Main_SplashActivity.class).setup();
        idle();
        ArrayList<String> stored = new ArrayList<>();
        for (Data post : new DatabaseHelper(RuntimeEnvironment.getApplication()).getProudcts()) {
            stored.add(post.description);
        }
        assertEquals(2, stored.size());
        assertTrue(stored.contains("newest, before the broken post"));
        assertTrue(stored.contains("another feed goes on"));
    }

    @Test
    public void launchOfflineKeepsTheStoreAndItsDialogButtonOpensMainActivity() {
        offline();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed("kept", "stored before the launch", "", "", "", "0");

        Main_SplashActivity splash = Robolectric.buildActivity(Main_SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No internet connection....!!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, db.getrowcount());
    }
}
