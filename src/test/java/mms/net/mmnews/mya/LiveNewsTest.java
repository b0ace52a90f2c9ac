/*
 * Covers Live News: fetching when the store is empty, listing stored rows without fetching, the
 * offline warnings, a row's date and thumbnail, the tap that opens the story pager, and the menu.
 * Rows go in through DatabaseHelper or the stub server, and the screen is driven by building
 * MainActivity, idling the looper and calling the swipe layout's refresh listener directly.
 */
package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Live News: MF_DetailFragment, the first screen of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveNewsTest extends AppTestBase {

    /**
     * The breakingdate argument decides whether Live News lists the row: in
     * storedRowsAreShownWithoutFetching the "0" row is shown and the "1" row is not, and the two
     * differ in nothing else that matters.
     */
    static Data post(String description, String link, String breakingdate) {
        Data post = new Data();
        post.setTitle("DVB TV News");
        post.setDescription(description);
        post.setLink(link);
        post.setDate(MYANMAR_TIME);
        post.setImage("http://127.0.0.1:9/none.png");
        post.setbreakingnews("0");
        post.setcurrentDate("1");
        post.setbreakingdate(breakingdate);
        return post;
    }

    private static ListView liveNews(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.listviewa);
    }

    private static void pullToRefresh(MainActivity activity) {
        // The listener is read from the layout's private mListener field because no swipe gesture
        // is simulated; calling onRefresh runs the same code a pull would.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.activity_main_swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    @Test
    public void withAnEmptyStoreItFetchesAndPullToRefreshShowsThePostsOfTheLastThreeDays() throws Exception {
        publish(DVB_PAGE, "DVB TV News", "Flood warning http://news.example/flood", "http://news.example/flood", 0);
        publish(MMNEWS_PAGE, "MM News", "Last week's market report", "http://news.example/market", 6 * 24 * 3600);
        publishFields(DVB_PAGE, "name", "DVB TV News", "message", "A post without picture or link",
                "backdated_time", Long.toString(System.currentTimeMillis() / 1000 - 60));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // MainActivity starts Live News twice, so each fetch stores every post twice
        ArrayList<String> stored = new ArrayList<>();
        for (Data post : new DatabaseHelper(activity).getRecentPosts()) {
            stored.add(post.getDescription());
        }
        assertTrue(stored.contains("Flood warning http://news.example/flood"));
        assertTrue(stored.contains("A post without picture or link"));
        ListView list = liveNews(activity);
        // The fetch stores rows but attaches no adapter; only the refresh below does.
        assertNull(list.getAdapter());

        pullToRefresh(activity);
        assertEquals("Refreshing the news…", ShadowToast.getTextOfLatestToast());
        // After the refresh the list shows every recent stored row, duplicates included, and the
        // week-old post is left out of both.
        assertEquals(stored.size(), list.getAdapter().getCount());
        assertTrue(stored.size() >= 1 && !stored.contains("Last week's market report"));
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 must be the flood post, the one published most recently.
        assertEquals("Flood warning http://news.example/flood", ((TextView) row.findViewById(R.id.desp)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().length() > 0);
        ImageView thumb = (ImageView) row.findViewById(R.id.thumb);
        // The thumbnail becomes a BitmapDrawable only after the download on a worker thread, so a
        // single idle is not enough.
        waitUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);

        // a row opens the story pager at its position
        list.performItemClick(row, 0, 0);
        // The POS extra carries the tapped position to the pager.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("POS", -1));
    }

    @Test
    public void storedRowsAreShownWithoutFetching() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed1(post("today's story", "http://news.example/1", "0"));
        db.insertFeed1(post("last week's story", "http://news.example/2", "1"));
        publish(DVB_PAGE, "DVB TV News", "not fetched while the store has rows", "http://news.example/3", 0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Still 2 rows: the post published to the stub was not fetched, because the store was not
        // empty.
        assertEquals(2, db.getrowcount());
        ListView list = liveNews(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("today's story", ((Data) list.getAdapter().getItem(0)).getDescription());
        View row = list.getAdapter().getView(0, null, list);
        // The +0630 offset in the stored date is honoured, so 15:00 there shows as the local
        // rendering of 08:30 UTC.
        assertEquals(shownTime(), ((TextView) row.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void offlineItWarnsAndShowsTheStoredRowsAndPullToRefreshOnlyWarns() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed1(post("stored story", "http://news.example/1", "0"));
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        ListView list = liveNews(activity);
        assertEquals(1, list.getAdapter().getCount());

        // A row added while offline must not appear: the refresh offline neither fetches nor
        // rereads the store, and shows exactly one new toast.
        db.insertFeed1(post("stored later", "http://news.example/2", "0"));
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itsMenuOpensAboutAndExitClosesTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The selection goes through onMenuItemSelected on the options panel, as a tap in the menu
        // would, using the menu the activity keeps in its menu field.
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.menu.findItem(R.id.action_about)));
        assertEquals(About.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // Exit finishes the activity instead of starting another.
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.menu.findItem(R.id.action_exit)));
        assertTrue(activity.isFinishing());
    }
}
