/*
 * Edits a notice. readExtras fills the form from NoticeAdapter's extras, which use keys and types
 * of their own. upload then sends the edited values with updateNotice for the id kept from the
 * intent.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice;

import android.content.Intent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassNotice;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a notice opened from NoticeAdapter (updateNotice for its id). That adapter puts id,
 * content, pickTime (Integer), effect and fit (Boolean).
 */
public class EditNoticeActivity extends BaseEditTextActivity {

    public EditNoticeActivity() {
        super(R.string.form_notice);
    }

    @Override
    protected void readExtras(Intent intent) {
        // The notice id arrives under "id", not "fileId", but it is kept in the same fileId field
        // that upload reads.
        fileId = intent.getStringExtra("id");
        contentText.setText(intent.getStringExtra("content"));
        // pickTime is an int extra here, so it is turned into a String for showValues. A missing
        // extra shows 0, and a missing fit shows the box unchecked.
        showValues(String.valueOf(intent.getIntExtra("pickTime", 0)), intent.getStringExtra("effect"),
                intent.getBooleanExtra("fit", false));
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // updateNotice takes neither the user id nor a type, only the id and the four form values.
        return BaseClassNotice.getRetrofit().create(RemoteApiEnd.class)
                .updateNotice(fileId, time, text, effect, fit);
    }

}
