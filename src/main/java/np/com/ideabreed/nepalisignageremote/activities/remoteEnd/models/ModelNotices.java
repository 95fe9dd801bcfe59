/*
 * Gson fills each field from the JSON key named in its annotation. Because time and fit are boxed
 * here, a missing key leaves them null. That differs from ModelBanner, whose primitive fit reads
 * false.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

import com.google.gson.annotations.SerializedName;

/**
 * One notice from the server; time is in milliseconds.
 */
public class ModelNotices {
    @SerializedName("_id")
    private String id;
    @SerializedName("uId")
    private String uId;
    @SerializedName("text")
    private String text;
    @SerializedName("time")
    private Integer time;
    @SerializedName("effect")
    private String effect;
    /**
     * Boxed, so a caller must check for null before unboxing it.
     */
    @SerializedName("fit")
    private Boolean fit;

    public String getId() {
        return id;
    }

    public String getuId() {
        return uId;
    }

    public String getText() {
        return text;
    }

    public Integer getTime() {
        return time;
    }

    public String getEffect() {
        return effect;
    }

    public Boolean getFit() {
        return fit;
    }
}
