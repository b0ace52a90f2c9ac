/*
 * Drives the splash screen through a launch online, a launch whose feeds cannot be reached, and a
 * launch offline, and checks what the store holds afterwards and which activity comes next.
 * Online, the splash fetches every listed page, leaves only the fetched posts in the store and
 * starts MainActivity on a timer; offline, a dialog leads on to MainActivity and the store is left
 * as it was.
 */
package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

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
        // This row must be gone after the launch: the count of 2 below holds only the two fetched
        // posts.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed("stale", "stored before the launch", "", "", "", "0");

        Main_SplashActivity splash = Robolectric.buildActivity(Main_SplashActivity.class).setup().get();
        idle();
        // Both posts are stored, the five-day-old one included; the three-day limit applies only
        // when reading them back.
        assertEquals(2, db.getrowcount());
        // Live News holds the posts of the last three days only
        ArrayList<Data> live = db.getRecentPosts();
        assertEquals(1, live.size());
        Data flood = live.get(0);
        assertEquals("DVB TV News", flood.title);
        assertEquals("Flood warning for the delta", flood.description);
        assertEquals("http://news.example/flood", flood.link);
        assertEquals(stub.origin() + "/story.png", flood.image);
        // The stored date must be timestamp text with whole seconds and a +0000 offset.
        assertTrue(flood.date.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\+0000"));

        // Right after the fetch nothing has been started; the start waits for the timer, which
        // waitUntil reaches by idling the looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postsThatLackAPictureAMessageOrALinkAreStoredToo() throws Exception {
        publish(DVB_PAGE, "DVB TV News", "oldest", "http://news.example/1", 30);
        publishFields(DVB_PAGE, "name", "DVB TV News", "message", "no link or picture",
                "backdated_time", Long.toString(System.currentTimeMillis() / 1000 - 15));
        publishFields(DVB_PAGE, "name", "DVB TV News", "link", "http://news.example/3", "full_picture", stub.origin() + "/story.png");

        Robolectric.buildActivity(Main_SplashActivity.class).setup();
        idle();
        ArrayList<String> stored = new ArrayList<>();
        for (Data post : new DatabaseHelper(RuntimeEnvironment.getApplication()).getRecentPosts()) {
            stored.add(post.description);
        }
        // Rows come back newest first: the post without backdated_time is the newest, and its
        // missing message is stored as an empty description.
        assertEquals(Arrays.asList("", "no link or picture", "oldest"), stored);
    }

    @Test
    public void aFeedThatCannotBeFetchedLeavesTheSplashToItsTimer() throws Exception {
        int closed;
        // Binding port 0 and closing the socket at once gives a loopback port that most likely has
        // nothing listening, so every fetch fails with a connection error.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty(Utils.GRAPH_ORIGIN_PROPERTY, "http://127.0.0.1:" + closed);
        Main_SplashActivity splash = Robolectric.buildActivity(Main_SplashActivity.class).setup().get();
        idle();
        // The failed fetch must not end the splash early; only its timer may.
        assertFalse(splash.isFinishing());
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
        // The row stored before the launch is still the only one, since offline nothing is fetched
        // and nothing is cleared.
        assertEquals(1, db.getrowcount());
    }
}
