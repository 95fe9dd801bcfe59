/*
 * Edits a right panel text. The edit-text base class fills and checks the form, and this class
 * supplies the editRightText call, keyed by the base class's fileId, on the right panel's
 * Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRight;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a right panel text opened from RightTextAdapter (editRightText for its fileId).
 */
public class EditRightText extends BaseEditTextActivity {

    public EditRightText() {
        super(R.string.form_right_text);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // fileId names the item. userId, then the form values, then the type "text" follow, in the
        // same order as the banner and left panel edits.
        return BaseClassRight.getRetrofit().create(RemoteApiEnd.class)
                .editRightText(fileId, userId, time, text, effect, "text", fit);
    }

}
