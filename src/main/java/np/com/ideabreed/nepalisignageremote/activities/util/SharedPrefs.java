package np.com.ideabreed.nepalisignageremote.activities.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

/**
 * Wraps the app's default SharedPreferences file, so every instance reads and writes the same
 * store.
 */
public class SharedPrefs {
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String DEFULT_LAYOUT = "layout";
    public static final String KEY_SIGNAGE_REMOTE_ID = "id";

    private SharedPreferences preferences;
    private Context ctx;

    public SharedPrefs(Context ctx) {
        this.ctx = ctx;
        this.preferences= PreferenceManager.getDefaultSharedPreferences(ctx);
        initializeDefaults();
    }

    //======================================= GENERAL SharedPreference ===========================
    //check if the key exists
    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    //return value in string for given key. Return empty string if key doesn't exist
    public String getPreferences(String key){
        return preferences.getString(key, "");
    }

    //set preference in string for a key
    public boolean setPreferences(String key, String value) {
        // commit() writes synchronously and returns whether the write succeeded. Avoid calling
        // this on the main thread with large data.
        return preferences.edit().putString(key, value).commit();
    }

    //return value in integer for given key. Return 0 if key doesn't exist
    public int getIntPreferences(String key){
        return preferences.getInt(key, 0);
    }

    //set preference in integer for a key
    public boolean setIntPreferences(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public long getLongPreferences(String key){
        // Missing keys read as 0, which cannot be told apart from a stored 0.
        return preferences.getLong(key, 0);
    }

    public boolean setLongPreferences(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    //return value in boolean for given key. Return false if key doesn't exist
    public boolean getBoolPreferences(String key){
        return preferences.getBoolean(key, false);
    }

    //return value in boolean for given key. Return defaultValue if key doesn't exist
    public boolean getBoolPreferences(String key, boolean defaultValue){
        return preferences.getBoolean(key, defaultValue);
    }

    //set preference in boolean for a key
    public boolean setBoolPreferences(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    //check if user is already logged in
    public boolean isLoggedIn() {
        // Login state depends only on "u_token", which is none of the key constants above. A
        // missing key reads as "" and means logged out.
        String token = this.preferences.getString("u_token", "");
        return !Objects.requireNonNull(token).isEmpty();
    }

    //remove user record after signing out
    public void logoutUser() {
        // This clears every key, including username, password, layout and remote id, not just the
        // token.
        clearPreferences();
    }

    public boolean clearPreferences() {
        return preferences.edit().clear().commit();
    }

    public void logoutPatient() {
        // Does exactly what logoutUser does.
        clearPreferences();
    }

    //hook for default values; currently sets none
    public void initializeDefaults() {
    }

}
