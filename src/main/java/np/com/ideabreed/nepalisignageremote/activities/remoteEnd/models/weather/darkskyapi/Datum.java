/*
 * Gson fills each field from the forecast day's JSON key. All fields are boxed, so a missing key
 * gives null. For a java.util.Date, a caller must first multiply a seconds value by 1000, e.g.
 * 1500000000 becomes 1500000000000L.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the forecast: temperatures in degrees Celsius, sunrise and sunset in Unix seconds.
 */
public class Datum {
    @SerializedName("temperatureMax")
    private Double temperatureMax;
    @SerializedName("temperatureMin")
    private Double temperatureMin;
    @SerializedName("sunriseTime")
    private Long sunriseTime;
    @SerializedName("sunsetTime")
    private Long sunsetTime;
    @SerializedName("icon")
    private String icon;

    public Double getTemperatureMax() {
        return temperatureMax;
    }

    public Double getTemperatureMin() {
        return temperatureMin;
    }

    public Long getSunriseTime() {
        return sunriseTime;
    }

    public Long getSunsetTime() {
        return sunsetTime;
    }

    public String getIcon() {
        return icon;
    }
}
