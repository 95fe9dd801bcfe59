/*
 * Adds a left panel text. BaseTextActivity checks the form, then calls upload with the trimmed
 * text, duration, effect and fit, and sends the insertLeftText call built here on the left panel's
 * Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Posts a text (HTML allowed) to the left panel (insertLeftText, sid "text").
 */
public class AddLeftText extends BaseTextActivity {

    public AddLeftText() {
        super(R.string.form_left_text);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // As in the other add-text screens, the literal "text" fills both the first and the type
        // argument, and userId fills both user arguments.
        return BaseClassLeft.getRetrofit().create(RemoteApiEnd.class)
                .insertLeftText("text", userId, userId, time, text, effect, "text", fit);
    }

}
