/*
 * Edits a left panel text. The edit-text base class fills and checks the form, and this class
 * supplies the editLeftText call, keyed by the base class's fileId, on the left panel's Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.edit;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a left panel text opened from LeftTextAdapter (editLeftText for its fileId).
 */
public class EditLeftText extends BaseEditTextActivity {

    public EditLeftText() {
        super(R.string.form_left_text);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // fileId names the item. userId, then the form values, then the type "text" follow, in the
        // same order as the banner and right panel edits.
        return BaseClassLeft.getRetrofit().create(RemoteApiEnd.class)
                .editLeftText(fileId, userId, time, text, effect, "text", fit);
    }

}
