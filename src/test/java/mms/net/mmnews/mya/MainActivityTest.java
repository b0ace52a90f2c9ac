/*
 * Checks MainActivity's navigation drawer and the actions around it: the drawer's rows and
 * counter, the screen each entry opens, the two tappable headers, the refresh menu item, and the
 * double back press to exit. start() builds the activity and idles the main looper so that the
 * first screen's work is done, and the helpers find drawer rows by their text before clicking
 * them. Screens are told apart by the fragment in frame_container and by the action bar title.
 */
package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.weather.WF_Detailfragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Idling after setup lets the work started by the first screen finish before a test looks at
     * the views.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private ListView drawer(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.list_slidermenu);
    }

    private Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Only ListItem rows are matched, since header rows cannot be clicked; an unknown label fails
     * the test.
     */
    private void clickEntry(MainActivity activity, String label) {
        ListView list = drawer(activity);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof ListItem && ((ListItem) row).str1.equals(label)) {
                // performItemClick with a null view still calls the drawer's item click listener
                // with position i.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    @Test
    public void drawerHoldsTwoHeadersAndElevenEntriesWithLiveNewsShownFirst() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFeed("a", "one", "", "", "", "1");
        db.insertFeed("b", "two", "", "", "", "1");
        MainActivity activity = start();

        ListView list = drawer(activity);
        ListAdapter adapter = list.getAdapter();
        // Two view types, matching the two RowType values.
        assertEquals(2, adapter.getViewTypeCount());
        int headers = 0;
        int entries = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            boolean header = adapter.getItemViewType(i) == TwoTextArrayAdapter.RowType.HEADER_ITEM.ordinal();
            headers += header ? 1 : 0;
            entries += header ? 0 : 1;
            // Headers must be disabled and entries enabled, which is what keeps headers from being
            // clicked in the list.
            assertEquals(!header, adapter.isEnabled(i));
        }
        // 2 headers and 11 entries make 13 rows in all.
        assertEquals(2, headers);
        assertEquals(11, entries);

        assertTrue(shown(activity) instanceof MF_DetailFragment);
        assertEquals("Live News", activity.getActionBar().getTitle());
        // the Live News row shows the count of stored rows
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView counter = (TextView) row.findViewById(R.id.counter);
            // Header rows have no counter view and are skipped.
            if (counter == null) {
                continue;
            }
            boolean live = ((TextView) row.findViewById(R.id.list_content2)).getText().toString().equals("Live News");
            assertEquals(live ? View.VISIBLE : View.GONE, counter.getVisibility());
            if (live) {
                // The counter must equal the two rows inserted before start.
                assertEquals("2", counter.getText().toString());
            }
            // Every entry row must show its icon.
            assertTrue(((ImageView) row.findViewById(R.id.imageView1)).getDrawable() != null);
        }
        // a label equal to Live News' but another String shows the count; a recycled row hides it
        View recycled = new ListItem(new String("Live News"), R.drawable.icon72, 2).getView(activity.getLayoutInflater(), null);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.counter).getVisibility());
        // Reusing the Live News view for another label must hide the counter again, or a recycled
        // row would keep a stale count.
        new ListItem("Saved News", R.drawable.star, 2).getView(activity.getLayoutInflater(), recycled);
        assertEquals(View.GONE, recycled.findViewById(R.id.counter).getVisibility());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity activity = start();
        // LinkedHashMap keeps insertion order, so the entries are clicked in this order, ending
        // with Live News and Update Now.
        Map<String, Object> screens = new LinkedHashMap<>();
        screens.put("Breaking News", NF_DetailFragment.class);
        screens.put("Saved News", SF_DetailFragment.class);
        screens.put("Weather", WF_Detailfragment.class);
        screens.put("Live News", MF_DetailFragment.class);
        screens.put("Update Now", MF_DetailFragment.class);
        // A String value is the url the entry's page must load in wv; a Class value is the
        // fragment the entry must show.
        screens.put("Credit", "file:///android_asset/creditthank.html");
        screens.put("Share", "https://www.facebook.com/examplenewspage");
        screens.put("Myanmar Web", "http://dir.example/");
        screens.put("Calendar", "https://calendar.example/");
        screens.put("Website", "http://services.example");
        screens.put("Advertise Here", "http://ads.example/contact/");
        for (Map.Entry<String, Object> screen : screens.entrySet()) {
            clickEntry(activity, screen.getKey());
            Fragment fragment = shown(activity);
            assertEquals(screen.getKey(), activity.getActionBar().getTitle());
            if (screen.getValue() instanceof Class) {
                assertEquals(screen.getValue(), fragment.getClass());
            } else {
                // Every web entry uses HomeFragment, which loads the entry's url into wv and the
                // ad page into wvadv, and shows its progress bar.
                assertTrue(fragment instanceof HomeFragment);
                View page = fragment.getView();
                assertEquals(screen.getValue(), shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
                assertEquals("file:///android_asset/mmcarads.html",
                        shadowOf((WebView) page.findViewById(R.id.wvadv)).getLastLoadedUrl());
                assertEquals(View.VISIBLE, page.findViewById(R.id.pbar).getVisibility());
            }
        }
        // Update Now, online, asks Live News to fetch
        clickEntry(activity, "Update Now");
        // Update Now hands "internet" under the STR argument to the Live News fragment it shows.
        assertEquals("internet", shown(activity).getArguments().getString("STR"));
        assertEquals("Refreshing the news…", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds each row afresh and matches the header by its text view and label; the TextView
     * itself is returned, since a click on it is what opens the header's action.
     */
    private View headerText(MainActivity activity, String title) {
        ListView list = drawer(activity);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = (TextView) row.findViewById(R.id.text);
            if (text != null && text.getText().toString().equals(title)) {
                return text;
            }
        }
        throw new AssertionError("no header " + title);
    }

    @Test
    public void tappingTheAdvertiseHeaderOffersACall() {
        MainActivity activity = start();
        headerText(activity, "Advertise").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Call us to place your advertisement?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // ACTION_CALL, not ACTION_DIAL, so the number is called without a dial screen in between.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0900000001", call.getDataString());
    }

    @Test
    public void tappingTheMainHeaderShowsLiveNews() {
        MainActivity activity = start();
        // Another screen is opened first, so the header tap must switch back to Live News.
        clickEntry(activity, "Breaking News");
        headerText(activity, "Myanmar News").performClick();
        idle();
        assertTrue(shown(activity) instanceof MF_DetailFragment);
    }

    @Test
    public void refreshSpinsForTenSecondsOnlineAndOnlyWarnsOffline() {
        MainActivity activity = start();
        MenuItem refresh = activity.menu.findItem(R.id.refresh);
        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals("Refreshing the news…", ShadowToast.getTextOfLatestToast());
        assertTrue(refresh.getActionView() instanceof ImageView);
        assertTrue(refresh.getActionView().getAnimation() != null);
        // Advancing the looper 10 seconds runs the delayed stop, after which the action view is
        // removed.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(refresh.getActionView());

        offline();
        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(refresh.getActionView());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheMainScreen() {
        MainActivity activity = start();
        // KeyEvent times are milliseconds of uptime; only the gap between presses matters.
        KeyEvent first = new KeyEvent(10000, 10000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, first));
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 12500 - 10000 = 2500 ms exceeds the two-second window, so this press does not exit; it
        // starts a new window instead.
        KeyEvent late = new KeyEvent(12500, 12500, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, late));
        assertFalse(activity.isFinishing());

        // 14000 - 12500 = 1500 ms, inside two seconds of the previous press, so the activity
        // finishes.
        KeyEvent second = new KeyEvent(14000, 14000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, second));
        assertTrue(activity.isFinishing());
    }
}
