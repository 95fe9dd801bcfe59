package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user's feed choice: "bbc_nepali", "bbc_english", "cnn" or "setopati".
 */
public class ModelRss {
    @SerializedName("uId")
    private String uId;
    @SerializedName("rss")
    private String rss;

    public String getuId() {
        return uId;
    }

    public String getRss() {
        return rss;
    }
}
