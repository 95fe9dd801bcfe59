/*
 * Supplies the left panel image upload for the shared file form. The constructor gives the base
 * class the kind "image" and the title string. upload turns the request parts it receives into an
 * insertImageLeft call on the left panel's Retrofit.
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
 * Picks an image and posts it to the left panel (insertImageLeft, sid "image").
 */
public class AddLeftImage extends BaseFileActivity {

    public AddLeftImage() {
        // The string "image" is the kind handed to the file form; AddLeftVideo passes "video" here
        // and keeps the same upload shape.
        super("image", R.string.form_left_image);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // Uses BaseClassLeft's Retrofit, not the banner one, so the request goes to the left
        // panel's endpoints. kind and userId are base-class fields, and the rest arrive as request
        // bodies and a file part.
        return BaseClassLeft.getRetrofit().create(RemoteApiEnd.class)
                .insertImageLeft(kind, userId, uId, time, file, effect, type, fit);
    }

}
