/*
 * Supplies the banner video edit for the shared edit-file form. The constructor gives the base
 * class the kind "video" and the title. upload sends the parts it receives with editBannerVideo,
 * naming the item by fileId.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a banner video opened from BannerVideoAdapter (editBannerVideo for its fileId).
 */
public class EditBannerVideo extends BaseEditFileActivity {

    public EditBannerVideo() {
        // Passes the same kind and title string as AddBannerVideo, so the add and edit screens
        // share one label.
        super("video", R.string.form_banner_video);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Unlike the add call, this one carries fileId, a base-class field, in place of kind and
        // userId; fileId names which stored banner video is edited.
        return BaseClassBanner.getRetrofit().create(RemoteApiEnd.class)
                .editBannerVideo(fileId, uId, time, file, effect, type, fit);
    }

}
