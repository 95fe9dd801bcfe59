/*
 * Adds a right panel text. BaseTextActivity checks the form, then calls upload with the trimmed
 * text, duration, effect and fit, and sends the insertTextRight call built here on the right
 * panel's Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRight;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Posts a text (HTML allowed) to the right panel (insertTextRight, sid "text").
 */
public class AddRightText extends BaseTextActivity {

    public AddRightText() {
        super(R.string.form_right_text);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // As in the other add-text screens, the literal "text" fills both the first and the type
        // argument, and userId fills both user arguments.
        return BaseClassRight.getRetrofit().create(RemoteApiEnd.class)
                .insertTextRight("text", userId, userId, time, text, effect, "text", fit);
    }

}
