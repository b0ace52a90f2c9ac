package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import mms.net.mmnews.mya.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Saved News: SF_DetailFragment and its pager SF_DetailList. */
@RunWith(RobolectricTestRunner.class)
public class SavedNewsTest extends AppTestBase {

    private MainActivity main;
    private DatabaseHelper db;

    private ListView openSavedNews() {
        main.displayView("Saved News", 3, R.drawable.star);
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof SF_DetailFragment);
        return (ListView) main.findViewById(android.R.id.list);
    }

    private void startWithTwoSavedStories() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        db = new DatabaseHelper(main);
        String date = MYANMAR_TIME;
        db.insertSelectedFeed("DVB TV News", "Saved first http://news.example/1", date, stub.origin() + "/story.png", 4, "http://news.example/1");
        db.insertSelectedFeed("MM News", "Saved second http://news.example/2", date, stub.origin() + "/story.png", 7, "http://news.example/2");
    }

    @Test
    public void savedNewsListsTheSavedStoriesAndARowOpensTheirPager() {
        startWithTwoSavedStories();
        ListView list = openSavedNews();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Saved second http://news.example/2", ((TextView) row.findViewById(R.id.desp)).getText().toString());
        assertEquals(shownTime(), ((TextView) row.findViewById(R.id.date)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SF_DetailList.class.getName(), open.getComponent().getClassName());
        SF_DetailList pager = Robolectric.buildActivity(SF_DetailList.class, open).setup().get();
        idle();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vpager)).getCurrentItem());
        View page = StoryPagerTest.page(pager, "Saved second");
        assertEquals("Saved second ", ((TextView) page.findViewById(R.id.tvdescription)).getText().toString());
        page.findViewById(R.id.button).performClick();
        assertEquals("http://news.example/2", shadowOf(pager).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void deleteAllAsksFirstAndAnEmptyListOnlyShowsTheToast() {
        startWithTwoSavedStories();
        ListView list = openSavedNews();
        View deleteAll = main.findViewById(R.id.main_floating_button);

        deleteAll.performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete all saved news?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, db.getselectpage().size());

        deleteAll.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, db.getselectpage().size());
        assertEquals(0, list.getAdapter().getCount());

        deleteAll.performClick();
        assertEquals("No saved news yet", ShadowToast.getTextOfLatestToast());
        ListView reopened = openSavedNews();
        assertEquals("No saved news yet", ShadowToast.getTextOfLatestToast());
        assertNull(reopened.getAdapter());
    }
}
