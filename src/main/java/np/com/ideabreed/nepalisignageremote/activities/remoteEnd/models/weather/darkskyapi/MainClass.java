/*
 * Top of the forecast answer for Gson. getDaily is null when the "daily" key is absent.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi;

import com.google.gson.annotations.SerializedName;

/**
 * The forecast answer: {"daily":{"data":[...]}}.
 */
public class MainClass {
    @SerializedName("daily")
    private Daily daily;

    public Daily getDaily() {
        return daily;
    }
}
