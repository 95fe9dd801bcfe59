/*
 * Supplies the left panel video upload for the shared file form. The constructor gives the base
 * class the kind "video" and the title string. upload turns the request parts it receives into an
 * insertVideoLeft call on the left panel's Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Picks a video and posts it to the left panel (insertVideoLeft, sid "video").
 */
public class AddLeftVideo extends BaseFileActivity {

    public AddLeftVideo() {
        // The string "video" is the kind handed to the file form; AddLeftImage passes "image" here
        // and keeps the same upload shape.
        super("video", R.string.form_left_video);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Uses BaseClassLeft's Retrofit, so the request goes to the left panel's endpoints. kind
        // and userId are base-class fields, and the rest arrive as request bodies and a file part.
        return BaseClassLeft.getRetrofit().create(RemoteApiEnd.class)
                .insertVideoLeft(kind, userId, uId, time, file, effect, type, fit);
    }

}
