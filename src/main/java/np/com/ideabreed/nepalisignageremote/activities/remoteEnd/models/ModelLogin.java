/*
 * Gson fills each field from the JSON key named in its annotation. A key missing from the answer
 * leaves a String field null and v at 0, since v is a primitive int. The password field is filled
 * the same way as the others.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as the sign-in call answers it.
 */
public class ModelLogin {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("userType")
    private String userType;
    @SerializedName("created")
    private String created;
    /**
     * A primitive int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("__v")
    private int v;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUserType() {
        return userType;
    }

    public String getCreated() {
        return created;
    }

    public int getV() {
        return v;
    }
}
