/*
 * Supplies the right panel video upload for the shared file form. The constructor gives the base
 * class the kind "video" and the title string. upload turns the request parts it receives into an
 * insertVideoRight call on the right panel's Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRight;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Picks a video and posts it to the right panel (insertVideoRight, sid "video").
 */
public class AddRightVideo extends BaseFileActivity {

    public AddRightVideo() {
        // The string "video" is the kind handed to the file form; AddRightImage passes "image"
        // here and keeps the same upload shape.
        super("video", R.string.form_right_video);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Uses BaseClassRight's Retrofit, so the request goes to the right panel's endpoints. kind
        // and userId are base-class fields, and the rest arrive as request bodies and a file part.
        return BaseClassRight.getRetrofit().create(RemoteApiEnd.class)
                .insertVideoRight(kind, userId, uId, time, file, effect, type, fit);
    }

}
