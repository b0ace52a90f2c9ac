package mms.net.mmnews.mya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start, not a test: runs the app under Robolectric from the launcher that the manifest names,
 * against the Graph API stand-in with a few posts published to it, and prints what the main screen
 * shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(null);
        publish(DVB_PAGE, "DVB TV News", "Heavy rain floods roads in Yangon", "http://news.example/rain", 2 * 3600);
        publish(DVB_PAGE, "DVB TV News", "New bridge opens over the Ayeyarwady", "http://news.example/bridge", 600);
        publish(MMNEWS_PAGE, "MM News", "Rice prices steady at the market", "http://news.example/rice", 3600);
        publish("166580710064489", "BBC Burmese", "Football: national team wins friendly", "http://news.example/football", 0);

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("Launching " + launcher.getSimpleName() + " against " + stub.origin() + " ...");
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        long end = System.currentTimeMillis() + 60000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        System.out.println();
        System.out.println("== " + main.getActionBar().getTitle() + " ==");
        System.out.println("Drawer:");
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            TextView header = (TextView) row.findViewById(R.id.text);
            if (header != null) {
                System.out.println("  [" + header.getText() + "]");
            } else {
                TextView counter = (TextView) row.findViewById(R.id.counter);
                System.out.println("    " + ((TextView) row.findViewById(R.id.list_content2)).getText()
                        + (counter.getVisibility() == View.VISIBLE ? " (" + counter.getText() + ")" : ""));
            }
        }
        System.out.println("Live News:");
        ListView live = (ListView) main.findViewById(R.id.listviewa);
        ListAdapter rows = live.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = rows.getView(i, null, live);
            System.out.println("  " + ((TextView) row.findViewById(R.id.date)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.desp)).getText());
        }
    }
}
