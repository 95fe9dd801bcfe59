/*
 * Edits a banner text. readExtras fills the form from the intent that opened the screen and keeps
 * the item's fileId. upload then sends the edited values for that id through editBannerText.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit;

import android.content.Intent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a banner text opened from BannerTextAdapter (editBannerText for its fileId). That adapter
 * puts pickTime and fit as Strings.
 */
public class EditBannerText extends BaseEditTextActivity {

    public EditBannerText() {
        super(R.string.form_banner_text);
    }

    @Override
    protected void readExtras(Intent intent) {
        // Kept for upload. If the extra is missing, getStringExtra gives null and the edit call
        // carries no id.
        fileId = intent.getStringExtra("fileId");
        contentText.setText(intent.getStringExtra("fileName"));
        // pickTime arrives as a String and goes to showValues unchanged. fit is parsed from a
        // String, so a missing value, or anything other than "true" in any case, shows the box
        // unchecked.
        showValues(intent.getStringExtra("pickTime"), intent.getStringExtra("effect"),
                Boolean.parseBoolean(intent.getStringExtra("fit")));
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // userId fills the uId argument and "text" is the type; the form values sit between them
        // in the order of the add call.
        return BaseClassBanner.getRetrofit().create(RemoteApiEnd.class)
                .editBannerText(fileId, userId, time, text, effect, "text", fit);
    }

}
