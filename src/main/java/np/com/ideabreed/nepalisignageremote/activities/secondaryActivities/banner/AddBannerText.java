/*
 * Adds a banner text. BaseTextActivity checks the form, keeps text, time, effect and fit in its
 * fields, and sends the Call built by upload. When onSaved gets the answer body, the same field
 * values plus the id the server returned become a DBBannerModel, which is inserted through
 * BannerViewModel.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import java.io.IOException;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner.BannerViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseTextActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Posts a text (HTML allowed) to the banner (insertBanner, sid "text"). The created banner is also
 * stored through BannerViewModel with the id the server answers, so the text tab shows it at once.
 */
public class AddBannerText extends BaseTextActivity {

    /**
     * Set in onCreate, after the form exists; onSaved uses it and would fail if it were still
     * null.
     */
    BannerViewModel viewModel;

    public AddBannerText() {
        super(R.string.form_banner_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes of this screen.
        viewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
    }

    @Override
    protected Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit) {
        // Unlike the file screens, the text and time go as plain values, not request bodies. The
        // literal "text" fills both the first and the type argument, and userId fills both user
        // arguments.
        return BaseClassBanner.getRetrofit().create(RemoteApiEnd.class)
                .insertBanner("text", userId, userId, time, text, effect, "text", fit);
    }

    @Override
    protected void onSaved(ResponseBody body) {
        try {
            // body.string() consumes the response. The answer must parse as ModelBanner, whose id
            // becomes the local row's fileId so the stored row matches the server item.
            ModelBanner modelBanner = new Gson().fromJson(body.string(), ModelBanner.class);
            DBBannerModel banner = new DBBannerModel();
            banner.setFileId(modelBanner.getId());
            banner.setFileType("text");
            // The typed text is kept as the file name, and the path is left empty because no file
            // was uploaded.
            banner.setFileName(text);
            banner.setFilePath("");
            // These fields were set in BaseTextActivity.onClick just before the call was sent, so
            // the stored row holds the same values the server received.
            banner.setTimeDuration(time);
            banner.setEffectType(effect);
            banner.setFit(fit);
            viewModel.insertBanner(banner);
            Log.d("ADDBANNER", "onSaved: stored banner " + modelBanner.getId());
        } catch (IOException e) {
            Log.d("ADDBANNER", "onSaved: " + e.getMessage());
        }
    }

}
