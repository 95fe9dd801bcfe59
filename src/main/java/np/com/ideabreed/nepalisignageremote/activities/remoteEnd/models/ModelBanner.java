package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

import com.google.gson.annotations.SerializedName;

/**
 * One content item from the server. It carries image (a path such as "/uploads/a.jpg") or text;
 * time is in milliseconds.
 */
public class ModelBanner {
    @SerializedName("_id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("text")
    private String text;
    @SerializedName("time")
    private Integer time;
    @SerializedName("effect")
    private String effect;
    @SerializedName("type")
    private String type;
    @SerializedName("fit")
    private boolean fit;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getType() {
        return type;
    }

    public boolean getFit() {
        return fit;
    }
}
