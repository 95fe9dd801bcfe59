/*
 * Shows a preview of the clock, date and temperature panel, built from rows read from the local
 * database. onViewCreated only binds the views. onActivityCreated, which runs after it, does the
 * work. It reads the weather row and the clock rows and sizes the analog clock and date text by
 * the screen size class. It then writes the date and temperatures and shows either the analog or
 * the digital clock depending on the first clock row. Null or missing rows are caught and logged,
 * so the panel falls back to the layout's defaults instead of crashing. The isNepali flag chooses
 * between the Nepali and English text paths.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.preview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tomerrosenfeld.customanalogclockview.CustomAnalogClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeatherData;
import np.com.ideabreed.nepalisignageremote.activities.util.Date;
import np.com.ideabreed.nepalisignageremote.activities.util.NepaliTranslator;

import org.jetbrains.annotations.NotNull;

public class PreviewWeather extends Fragment {

    /**
     * Looks up a drawable by name in the app's own package; for example "sunny" is resolved as
     * "drawable/sunny". Resources.getIdentifier returns 0 when no such resource exists, so callers
     * must check for 0 before using the id.
     */
    public static int getImageId(Context context, String imageName) {
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }
    /**
     * Initialised to true, so the Nepali date and number path is taken in onActivityCreated.
     */
    private boolean isNepali = true;
    TextClock digitalClock;
    CustomAnalogClock analogClock;
    TextView max_temp_text, min_temp_text, today_date, sunrise, sunset;
    private String weather_condition;
    private List<DBTimeModel> dbClockModels;
    private DBDataBase db;
    private DBWeatherData dbWeatherData;
    private View view;
    private int screenSize;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views must be bound here because onActivityCreated, which runs later, writes to
        // them.
        max_temp_text = view.findViewById(R.id.max_temp_text);
        min_temp_text = view.findViewById(R.id.min_temp_text);
        today_date = view.findViewById(R.id.today_date);
        analogClock = view.findViewById(R.id.analog_clock);
        digitalClock = view.findViewById(R.id.digital_clock);



    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        db = DBDataBase.getInstance(getContext());
        dbWeatherData = db.dbdao().getWeatherData();
        dbClockModels = db.dbdao().getAllTime();
        // Masking screenLayout keeps only the size bits, giving one of the SCREENLAYOUT_SIZE
        // constants used in the switch below.
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;



        // The Nepali date comes from converting today's Calendar; eng keeps the same day
        // unconverted for the English string.
        Date nepDate = new Date(Calendar.getInstance()).convertToNepali();
        Date eng = new Date(Calendar.getInstance());
        String monthName = Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        // The day, the month name from getMonth and the year (itself passed through getNumber) are
        // joined as "day month, year". The whole string is then passed through getNumber once
        // more.
        String nepali = NepaliTranslator.getNumber(nepDate.day + " "+NepaliTranslator.getMonth(nepDate.month)+", "+NepaliTranslator.getNumber(nepDate.year+""));
        // The English form uses the default locale's long month name, laid out as day, two spaces,
        // month, " , ", year.
        String english = eng.day + "  "+monthName+" , "+eng.year;
        // Only NORMAL screens get the smaller 0.16 clock scale and 12sp date. LARGE and every
        // other size class, including small and xlarge, fall to 0.42 and 18sp.
        switch (screenSize)
        {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                analogClock.setScale(0.42f);
                today_date.setTextSize(18);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                analogClock.setScale(0.16f);
                today_date.setTextSize(12);
                break;
            default:
                analogClock.setScale(0.42f);
                today_date.setTextSize(18);
        }

        analogClock.setAutoUpdate(true);
        // requireNonNull throws at once if the fragment has no context. That throw sits outside
        // the try blocks below, so it is not caught.
        analogClock.init(Objects.requireNonNull(getContext()), R.drawable.watch_face, R.drawable.hour, R.drawable.minute, 0, false, false);
        // A missing weather row makes dbWeatherData null. The getter call then throws and is
        // caught here. In the Nepali branch the date is set before the temperatures, so the date
        // still shows while both temperature views keep their layout text.
        try {
            if (isNepali) {
                today_date.setText(nepali);
                // The max value is formatted into the max_weather_data string first, and the whole
                // result is passed through getNumber.
                max_temp_text.setText(NepaliTranslator.getNumber(getContext().getResources().getString(R.string.max_weather_data, dbWeatherData.getMaxWeather())));
                min_temp_text.setText(NepaliTranslator.getNumber(getContext().getResources().getString(R.string.min_weather_data, dbWeatherData.getMinWeather())));
            } else {
                today_date.setText(english);
                max_temp_text.setText(getContext().getResources().getString(R.string.max_weather_data, dbWeatherData.getMaxWeather()));
                min_temp_text.setText(getContext().getResources().getString(R.string.min_weather_data, dbWeatherData.getMinWeather()));

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Only the first clock row decides. An empty list or a null clock value is caught and
        // leaves both clocks as the layout set them. Any value other than "analog" or "digital"
        // also changes nothing.
        try{
            if (dbClockModels.get(0).getClock().equals("analog")) {
                analogClock.setVisibility(View.VISIBLE);
                digitalClock.setVisibility(View.GONE);
            } else if (dbClockModels.get(0).getClock().equals("digital")) {
                analogClock.setVisibility(View.GONE);
                digitalClock.setVisibility(View.VISIBLE);
            }
        }catch (IndexOutOfBoundsException | NullPointerException i){
            i.printStackTrace();
        }


    }

    /**
     * The Long is taken as milliseconds since the epoch, as java.util.Date expects. It is
     * formatted as a 12-hour time with seconds and an AM/PM marker at a fixed +05:45 offset. For
     * example 0 gives "05:45:00 AM". A null argument throws when unboxed.
     */
    private String getDateFromUnixTime(Long unixTime) {
        java.util.Date date = new java.util.Date(unixTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss a");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0545"));
        Log.d("weather", "getDateFromUnixTime: " + simpleDateFormat.format(date));
        return simpleDateFormat.format(date);
    }

}
