/*
 * Supplies the banner video upload for the shared file form. The constructor gives the base class
 * the kind "video" and the title string. upload turns the request parts it receives into an
 * insertVideoBanner call on the banner Retrofit.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.BaseFileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Picks a video and posts it to the banner (insertVideoBanner, sid "video").
 */
public class AddBannerVideo extends BaseFileActivity {

    public AddBannerVideo() {
        // The string "video" is the kind handed to the file form; AddBannerImage passes "image"
        // here and keeps the same upload shape.
        super("video", R.string.form_banner_video);
    }

    @Override
    protected Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                        RequestBody effect, RequestBody type, RequestBody fit) {
        // A fresh RemoteApiEnd is built from BaseClassBanner's Retrofit on each call. kind and
        // userId come from the base class, and the other arguments arrive already wrapped as
        // request bodies or a file part.
        return BaseClassBanner.getRetrofit().create(RemoteApiEnd.class)
                .insertVideoBanner(kind, userId, uId, time, file, effect, type, fit);
    }

}
