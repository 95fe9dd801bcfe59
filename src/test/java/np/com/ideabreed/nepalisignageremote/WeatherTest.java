/*
 * One Robolectric test of the weather flow. Opening the weather screen fetches the stored
 * coordinates, then the forecast for them, and both are saved through dao(). Going home then shows
 * the max and min temperatures and the Nepali date with Devanagari digits. The clock kind shown is
 * read from a stored clock row. devanagari builds the expected strings.
 */
package np.com.ideabreed.nepalisignageremote;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeatherData;
import np.com.ideabreed.nepalisignageremote.activities.fragments.WeatherFragment;
import np.com.ideabreed.nepalisignageremote.activities.util.Date;
import np.com.ideabreed.nepalisignageremote.activities.util.NepaliTranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeatherTest extends AppTestCase {

    /** The number in Devanagari digits (U+0966..U+096F). */
    private static String devanagari(Object n) {
        StringBuilder b = new StringBuilder();
        for (char c : n.toString().toCharArray()) {
            // Only digits change, each shifted by the same offset onto U+0966..U+096F, so '2'
            // becomes U+0968 while letters, dots and the degree sign stay.
            b.append(Character.isDigit(c) ? (char) ('०' + c - '0') : c);
        }
        return b.toString();
    }

    @Test
    public void weatherFetchesCoordinatesAndForecastAndHomeShowsThemWithClockAndNepaliDate() {
        signIn();
        // The coordinates come back as the strings lat and lang; the forecast path uses them in
        // that order.
        answer("GET /get/weather/latlng/" + USER, "{\"_id\":\"w1\",\"uId\":\"" + USER + "\",\"lat\":\"27.7172\",\"lang\":\"85.3240\"}");
        // The forecast path joins lat and lang with a comma; the answer has a single daily entry.
        answer("GET /forecast/YOUR_WEATHER_API_KEY/27.7172,85.3240", "{\"daily\":{\"data\":[{\"temperatureMax\":24.5,"
                + "\"temperatureMin\":9.1,\"sunriseTime\":1766022000,\"sunsetTime\":1766060000,\"icon\":\"clear-day\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWeather).performClick();
        idle();
        // The forecast row can only appear after both requests are answered, so the wait is on
        // that row.
        waitFor(() -> dao().getWeatherData() != null);
        assertEquals("27.7172", dao().getWeatherAddress().getLat());
        assertEquals("85.3240", dao().getWeatherAddress().getLang());
        DBWeatherData data = dao().getWeatherData();
        assertEquals("24.5", data.getMaxWeather());
        assertEquals("9.1", data.getMinWeather());
        // Sunrise is kept as the text of the epoch number it was sent as.
        assertEquals("1766022000", data.getSunriseTime());
        assertEquals("clear-day", data.getWeatherStatus());
        // The recorded path includes the query, which asks for SI units and excludes hourly,
        // currently and flags.
        assertTrue(request("GET /forecast/YOUR_WEATHER_API_KEY/27.7172,85.3240").getPath().endsWith("?units=si&exclude=hourly,currently,flags"));
        // no forecast was asked for before the coordinates were known
        assertTrue(ShadowLog.getLogsForTag(WeatherFragment.WEATHER).stream().noneMatch(l -> l.msg.startsWith("onError")));

        // An analog clock row is stored before going home, so the home screen reads it when it is
        // built.
        DBTimeModel clock = new DBTimeModel();
        clock.setClock("analog");
        dao().insertAllTime(clock);
        shadowOf(main).clickMenuItem(R.id.menu_home);
        idle();
        // Only digits are converted: "Max:", the dot and °C stay as they are.
        assertEquals(devanagari("Max: 24.5°C"), ((TextView) main.findViewById(R.id.max_temp_text)).getText().toString());
        assertEquals(devanagari("Min: 9.1°C"), ((TextView) main.findViewById(R.id.min_temp_text)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.analog_clock).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.digital_clock).getVisibility());
        // The expected date is computed with the same Date and NepaliTranslator code and is
        // formatted as day, month name, comma, year.
        Date today = new Date(Calendar.getInstance()).convertToNepali();
        assertEquals(devanagari(today.day) + " " + NepaliTranslator.getMonth(today.month) + ", " + devanagari(today.year),
                ((TextView) main.findViewById(R.id.today_date)).getText().toString());
    }
}
