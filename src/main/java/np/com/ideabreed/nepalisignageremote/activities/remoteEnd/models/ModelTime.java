/*
 * Gson fills uId, clock and v from the JSON keys in the annotations. A missing key leaves any of
 * them null, including v, which is a boxed Integer.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user's clock choice: "analog" or "digital".
 */
public class ModelTime {
    @SerializedName("uId")
    private String uId;
    @SerializedName("clock")
    private String clock;
    @SerializedName("__v")
    private Integer v;

    public String getuId() {
        return uId;
    }

    public String getClock() {
        return clock;
    }

    public Integer getV() {
        return v;
    }
}
