/*
 * Supplies the right panel video edit for the shared edit-file form. The constructor gives the
 * base class the kind "video" and the title. upload sends the parts it receives with
 * editRightVideo, naming the item by fileId.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRight;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a right panel video opened from RightVideoAdapter (editRightVideo for its fileId).
 */
public class EditRightVideo extends BaseEditFileActivity {

    public EditRightVideo() {
        // Passes the same kind and title string as AddRightVideo, so the add and edit screens
        // share one label.
        super("video", R.string.form_right_video);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Carries fileId, a base-class field, in place of the add call's kind and userId; fileId
        // names which right panel video is edited.
        return BaseClassRight.getRetrofit().create(RemoteApiEnd.class)
                .editRightVideo(fileId, uId, time, file, effect, type, fit);
    }

}
