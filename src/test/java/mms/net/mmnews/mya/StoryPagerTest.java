package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/** The story pagers of Live News (MF_DetailList) and Breaking News (NF_DetailList). */
@RunWith(RobolectricTestRunner.class)
public class StoryPagerTest extends AppTestBase {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private Data story(String description, String link, String currentdate) {
        Data post = LiveNewsTest.post(description, link, "0");
        post.setImage(stub.origin() + "/story.png");
        post.setcurrentDate(currentdate);
        return post;
    }

    private void storeTwoStories() {
        db.insertFeed1(story("First story. http://news.example/1", "http://news.example/1", "1"));
        db.insertFeed1(story("Second story. http://news.example/2", "http://news.example/2", "1"));
    }

    static <T extends Activity> T openPager(Class<T> pager, int position, int s) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pager)
                .putExtra("POS", position).putExtra("F", false).putExtra("S", s);
        T activity = Robolectric.buildActivity(pager, intent).setup().get();
        idle();
        return activity;
    }

    /** The page of the pager whose description starts with the given text */
    static View page(Activity activity, String description) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tvdescription)).getText().toString().startsWith(description)) {
                return page;
            }
        }
        throw new AssertionError("no page " + description);
    }

    /** Taps the star twice: the first saves the current story, the second is refused. */
    private void starSavesTheStoryOnce(Activity pager, String description) {
        shadowOf(pager).clickMenuItem(R.id.selected);
        assertEquals("Saved to Saved News", ShadowToast.getTextOfLatestToast());
        shadowOf(pager).clickMenuItem(R.id.selected);
        assertEquals("This item has already saved", ShadowToast.getTextOfLatestToast());
        ArrayList<Data> saved = db.getselectpage();
        assertEquals(1, saved.size());
        assertEquals(description, saved.get(0).getDescription());
        assertEquals(1, saved.get(0).id);
    }

    private static String linkOpenedBy(Activity activity, View page) {
        page.findViewById(R.id.button).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetail.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("URL");
    }

    @Test
    public void liveNewsPagerShowsTheStorySharesItAndSavesItOnce() throws Exception {
        storeTwoStories();
        MF_DetailList pager = openPager(MF_DetailList.class, 1, 1);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vpager)).getCurrentItem());
        // the title is drawn in the bundled font
        Spanned title = (Spanned) pager.getActionBar().getTitle();
        assertEquals(1, title.getSpans(0, title.length(), MetricAffectingSpan.class).length);

        View page = page(pager, "Second story.");
        assertEquals("Second story. ", ((TextView) page.findViewById(R.id.tvdescription)).getText().toString());
        assertEquals("- " + shownTime(), ((TextView) page.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("Date", ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ivpage).getVisibility());
        ImageView picture = (ImageView) ((LinearLayout) page.findViewById(R.id.llp)).getChildAt(0);
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);

        page.findViewById(R.id.main_floating_button).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Second story. http://news.example/2", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        assertEquals("http://news.example/2", linkOpenedBy(pager, page));
        assertEquals("http://news.example/1", linkOpenedBy(pager, page(pager, "First story.")));

        starSavesTheStoryOnce(pager, "Second story. http://news.example/2");
    }

    @Test
    public void breakingNewsListsItsRowsAndItsPagerSavesAStoryOnce() {
        storeTwoStories();
        db.insertFeed1(story("Not breaking", "http://news.example/3", "0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.displayView("Breaking News", 1, R.drawable.icon72);
        idle();
        ListView list = (ListView) main.findViewById(R.id.listviewa);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof NF_DetailFragment);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Second story. http://news.example/2", ((TextView) row.findViewById(R.id.desp)).getText().toString());
        assertEquals(shownTime(), ((TextView) row.findViewById(R.id.date)).getText().toString());
        list.performItemClick(row, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NF_DetailList.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("POS", -1));

        NF_DetailList pager = openPager(NF_DetailList.class, 1, 1);
        assertEquals("Second story. ", ((TextView) page(pager, "Second story.").findViewById(R.id.tvdescription)).getText().toString());
        assertEquals("http://news.example/2", linkOpenedBy(pager, page(pager, "Second story.")));
        assertEquals("http://news.example/1", linkOpenedBy(pager, page(pager, "First story.")));
        starSavesTheStoryOnce(pager, "Second story. http://news.example/2");

        // the saved page carries the saved-page marker
        NF_DetailList again = openPager(NF_DetailList.class, 1, 1);
        assertEquals(View.VISIBLE, page(again, "Second story.").findViewById(R.id.ivpage).getVisibility());
        assertEquals(View.INVISIBLE, page(again, "First story.").findViewById(R.id.ivpage).getVisibility());
    }
}
