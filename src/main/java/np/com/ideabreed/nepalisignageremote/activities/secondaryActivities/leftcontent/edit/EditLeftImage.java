/*
 * Supplies the left panel image edit for the shared edit-file form. The constructor gives the base
 * class the kind "image" and the title. upload sends the parts it receives with editLeftImage,
 * naming the item by fileId.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.edit;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseEditFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Edits a left panel image opened from LeftImageAdapter (editLeftImage for its fileId).
 */
public class EditLeftImage extends BaseEditFileActivity {

    public EditLeftImage() {
        // Passes the same kind and title string as AddLeftImage, so the add and edit screens share
        // one label.
        super("image", R.string.form_left_image);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Carries fileId, a base-class field, in place of the add call's kind and userId; fileId
        // names which left panel image is edited.
        return BaseClassLeft.getRetrofit().create(RemoteApiEnd.class)
                .editLeftImage(fileId, uId, time, file, effect, type, fit);
    }

}
