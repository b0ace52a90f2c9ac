package mms.net.mmnews.mya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.weather.WF_Detailfragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Weather screen, weather.WF_Detailfragment, and the weather table it lists. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends AppTestBase {

    private ListView openWeather() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.displayView("Weather", 9, R.drawable.iconbuyers);
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof WF_Detailfragment);
        return (ListView) main.findViewById(R.id.listviewa);
    }

    @Test
    public void weatherFetchesStoresAndListsTheWeatherPagesPosts() throws Exception {
        publish(WEATHER_PAGE, "DMH", "Heavy rain expected in the south", "http://weather.example/rain", 3600);
        publish(WEATHER_PAGE, "DMH", "Cyclone warning", "http://weather.example/cyclone", 0);
        ListView list = openWeather();

        ArrayList<Data> stored = new DatabaseHelper(RuntimeEnvironment.getApplication()).getweather();
        assertEquals(2, stored.size());
        Data cyclone = stored.get(0);
        assertEquals("DMH", cyclone.title);
        assertEquals("Cyclone warning", cyclone.description);
        assertEquals("http://weather.example/cyclone", cyclone.link);
        assertEquals(stub.origin() + "/story.png", cyclone.image);
        assertTrue(cyclone.date.endsWith("+0000"));

        assertEquals(2, list.getAdapter().getCount());
        TextView text = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.desp);
        assertEquals("Heavy rain expected in the south", text.getText().toString());
    }

    @Test
    public void storedWeatherRowsAreShownWithoutFetching() throws Exception {
        Data stored = new Data();
        stored.setTitle("DMH");
        stored.setDescription("Stored forecast");
        stored.setDate(MYANMAR_TIME);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertweatherFeed(stored);
        publish(WEATHER_PAGE, "DMH", "Not fetched", "http://weather.example/new", 0);

        ListView list = openWeather();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Stored forecast", ((Data) list.getAdapter().getItem(0)).getDescription());
        TextView date = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.date);
        assertEquals(shownTime(), date.getText().toString());
    }
}
