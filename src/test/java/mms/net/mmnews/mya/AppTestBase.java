/*
 * Gives each test a fresh GraphApiStub and points the app's feed URLs at it through the system
 * property, runs AsyncTask bodies on the calling thread, and clears the static page lists between
 * tests. Helpers publish posts to the stub by form POST, cut the network, and drive the main
 * looper, either once or until a condition holds. startStub must run before any screen is built,
 * because Utils reads the origin property on every fetch.
 */
package mms.net.mmnews.mya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Date;
import java.util.function.BooleanSupplier;

import graph.GraphApiStub;
import mms.net.mmnews.mya.database.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Every test runs against the Graph API stand-in, with AsyncTask work run in line so that a
 * screen's fetches are done when the main looper is idled.
 */
public abstract class AppTestBase {
    /** Page ids from the app's feed lists */
    static final String DVB_PAGE = "191574990881009";
    static final String MMNEWS_PAGE = "1599897660286563";
    static final String WEATHER_PAGE = "404055806416170";

    /** A post time at Myanmar's offset, +0630: 08:30 UTC */
    static final String MYANMAR_TIME = "2026-12-14T15:00:00+0630";

    protected GraphApiStub stub;

    @Before
    public void startStub() throws Exception {
        stub = new GraphApiStub(0, Paths.get("stubs/pictures"));
        stub.start();
        System.setProperty(Utils.GRAPH_ORIGIN_PROPERTY, stub.origin());
        // With the executor replaced by Runnable::run, a task's background work runs at once on
        // the calling thread, and its result is delivered when the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These lists are static, so without clearing them the pages chosen in one test would
        // carry over into the next.
        MF_DetailList.selectedPage.clear();
        NF_DetailList.latestnewsPage.clear();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Publishes a post with a picture of the stand-in; ageSeconds above 0 backdates it. */
    void publish(String page, String name, String message, String link, long ageSeconds) throws Exception {
        // backdated_time is seconds since the epoch: with ageSeconds 3600 the post is dated one
        // hour before now.
        publishFields(page, "name", name, "message", message, "link", link,
                "full_picture", stub.origin() + "/story.png",
                "backdated_time", Long.toString(System.currentTimeMillis() / 1000 - ageSeconds));
    }

    /** Publishes a post holding only the given fields, as name, value pairs. */
    void publishFields(String page, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields come in name, value pairs, so an odd count makes fields[i + 1] throw; values are
        // URL-encoded and names are not.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(stub.origin() + "/" + page + "/feed").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the test at once, before the screen under test is built.
        assertTrue(post.getResponseCode() == 200);
    }

    /** How a list row shows MYANMAR_TIME: that instant in the device's zone */
    @SuppressWarnings("deprecation")
    static String shownTime() {
        // toLocaleString formats in the default zone, so the expected text follows the zone of the
        // machine running the test.
        return Date.from(Instant.parse("2026-12-14T08:30:00Z")).toLocaleString();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkAvailable report offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms, idling the looper between checks, and fails after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
