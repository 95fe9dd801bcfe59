/*
 * Gson fills the user id and the coordinates from the keys uId, lat and lang. A caller needing
 * numbers must parse the strings. A missing key leaves its field null.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather;

import com.google.gson.annotations.SerializedName;

/**
 * The display's coordinates, as strings (lang is the longitude).
 */
public class WeatherModel {
    @SerializedName("uId")
    private String userId;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lang")
    private String lang;

    public String getUserId() {
        return userId;
    }

    public String getLat() {
        return lat;
    }

    public String getLang() {
        return lang;
    }
}
