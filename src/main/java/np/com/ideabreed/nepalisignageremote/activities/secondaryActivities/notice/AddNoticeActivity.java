/*
 * Adds a notice. BaseTextActivity checks the form and sends the Call built here, an insertNotice
 * on the notice Retrofit with the trimmed text, duration, effect and fit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassNotice;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Posts a notice (insertNotice).
 */
public class AddNoticeActivity extends BaseTextActivity {

    public AddNoticeActivity() {
        super(R.string.form_notice);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // Unlike the region text screens, there is no leading kind argument. userId fills both
        // user arguments and "text" is the type.
        return BaseClassNotice.getRetrofit().create(RemoteApiEnd.class)
                .insertNotice(userId, userId, time, text, effect, "text", fit);
    }

}
