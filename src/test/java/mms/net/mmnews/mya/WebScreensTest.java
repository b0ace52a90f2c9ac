package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** WebDetail and About; HomeFragment is opened by the drawer in MainActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends AppTestBase {

    private static WebDetail webDetail(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetail.class).putExtra("URL", url);
        return Robolectric.buildActivity(WebDetail.class, intent).setup().get();
    }

    @Test
    public void webDetailLoadsTheLinkUnderTheAdPageAndBackReturnsToMainActivity() {
        WebDetail detail = webDetail(" http://news.example/story ");
        assertEquals("http://news.example/story", shadowOf((WebView) detail.findViewById(R.id.webv)).getLastLoadedUrl());
        assertEquals("file:///android_asset/mmcarads.html",
                shadowOf((WebView) detail.findViewById(R.id.wvadv)).getLastLoadedUrl());

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webDetailWithABlankLinkLoadsOnlyTheAdPage() {
        WebDetail detail = webDetail(" ");
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webv)).getLastLoadedUrl());
        assertEquals("file:///android_asset/mmcarads.html",
                shadowOf((WebView) detail.findViewById(R.id.wvadv)).getLastLoadedUrl());
    }

    @Test
    public void aboutButtonsOpenTheirAddressesAndUpClosesIt() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("About", about.getActionBar().getTitle().toString());
        int[] buttons = {R.id.btn_googleplay, R.id.btn_facebook, R.id.btn_myanmarsnet};
        String[] addresses = {"https://play.google.com/store/apps/developer?id=example.developer",
                "https://www.facebook.com/examplepage", "http://news.example/dir/"};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }
        assertTrue(about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(about.isFinishing());
    }
}
