/*
 * Gson fills data from the "data" array. The list is null when the key is absent, not empty.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The forecast's days, today first.
 */
public class Daily {
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
