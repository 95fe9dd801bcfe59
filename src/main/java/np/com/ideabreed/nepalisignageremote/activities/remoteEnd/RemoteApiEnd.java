/*
 * Declares the HTTP endpoints of a signage remote as a Retrofit interface: login, reading each
 * display region's content (left, right, banner, notices, clock, RSS, weather), creating, editing
 * and deleting items in those regions, clock and RSS settings, a restart command, and fetching
 * outside news feeds and weather forecasts. Read endpoints return RxJava Observable or Single
 * streams that emit one parsed model, and write endpoints return a Call<ResponseBody> that the
 * caller must execute or enqueue itself. Paths without a leading slash resolve against the base
 * URL's path, while paths with one replace it. Which host any call reaches depends only on the
 * base URL of the Retrofit instance that created the implementation.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelBanner;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelLeftContent;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelLogin;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelNotices;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelRightContent;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelRss;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelTime;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelWeather;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english.Bbc_MainFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali.NepaliMainFeed;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn.CNN_Main_Feed_Model;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati.SetoPatiMainFeed;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.PostList;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.WeatherModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi.MainClass;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime, and every method call builds a fresh request, so
 * the interface holds no state; the Observable and Single return types work only when an RxJava
 * call adapter factory is registered on the Retrofit builder, and the model types need a matching
 * converter factory.
 */
public interface RemoteApiEnd {

    /**
     * Credentials travel as application/x-www-form-urlencoded body fields, not query parameters,
     * so they stay out of the URL; the Observable emits the parsed ModelLogin once and completes,
     * or signals an error for a failed or non-2xx response.
     */
    @FormUrlEncoded
    @POST("login")
    @Headers("Cache-control: no-cache")
    Observable<ModelLogin> getAllItemsLogin(@Field("username")String name,@Field("password")String pass);


    //signage apis
    //get all data part

    @GET("get/left/{feeds}/{id}/")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelLeftContent>> getAllItems(@Path("feeds") String feeds,@Path("id")String id);

    /**
     * The feed value fills exactly one path segment; Retrofit percent-encodes reserved characters
     * such as a slash inside it, so it cannot add further segments.
     */
    @GET("get/rss/{feed}")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelRss>> getRss(@Path("feed") String feed);

    /**
     * Both values fill one segment each and the trailing slash is kept, giving a path such as
     * "get/right/a/7/" for feeds "a" and id "7", relative to the base URL.
     */
    @GET("get/right/{feeds}/{id}/")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelRightContent>> getAllItemsRight(@Path("feeds") String feeds,@Path("id")String id);

    /**
     * Built the same way as the right-region read, under "get/banner/"; the converter must turn a
     * JSON array into a list of ModelBanner.
     */
    @GET("get/banner/{feeds}/{id}/")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelBanner>> getAllItemsBanner(@Path("feeds") String feeds,@Path("id")String id);

    /**
     * Takes a single segment, unlike the region reads that take feeds and id.
     */
    @GET("get/notice/image/{feed}")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelNotices>> getAllNotices(@Path("feed") String feed);

    /**
     * The clock setting comes back as a list even though it is one user setting, so callers must
     * handle an empty list.
     */
    @GET("get/user/clock/{feed}")
    @Headers("Cache-control: no-cache")
    Observable<List<ModelTime>> getClock(@Path("feed") String feed);

    /**
     * Hits the same URL as getWeatherAddress but parses the body into WeatherModel, and as a
     * Single it emits exactly one value or one error.
     */
    @GET("get/weather/latlng/{feed}")
    @Headers("Cache-control: no-cache")
    Single<WeatherModel> getWeatherFromWeb(@Path("feed")String feed);

    /**
     * The placeholder is named uid while the parameter is called feed; only the annotation name
     * matters, so the value lands in the same segment as in getWeatherFromWeb.
     */
    @GET("get/weather/latlng/{uid}")
    @Headers("Cache-control: no-cache")
    Observable<ModelWeather> getWeatherAddress(@Path("uid")String feed);


    //change influence in Display

    //banner image
    @Multipart
    @POST("post/banner/{sid}/{userId}")
    Call<ResponseBody> insertImageBanner(@Path("sid")String sid, @Path("userId")String userId,
                                                @Part("uId")RequestBody uId,
                                                @Part("time")RequestBody time,
                                                @Part MultipartBody.Part file,
                                                @Part("effect")RequestBody effect,
                                                @Part("type")RequestBody type,
                                         @Part("fit")RequestBody fit);


    //banner video
    @Multipart
    @POST("post/banner/{sid}/{userId}")
    Call<ResponseBody> insertVideoBanner(@Path("sid")String sid, @Path("userId")String userId,
                                                @Part("uid")RequestBody uId,
                                                @Part("time")RequestBody time,
                                                @Part MultipartBody.Part file,
                                                @Part("effect")RequestBody effect,
                                                @Part("type")RequestBody type,
                                         @Part("fit")RequestBody fit);

    //send text for banner
    @FormUrlEncoded
    @POST("post/banner/{sid}/{userId}")
    Call<ResponseBody> insertBanner(@Path("sid")String sid, @Path("userId")String userId,
                                    @Field("uId")String uId,
                                    @Field("time")Integer time,
                                    @Field("text") String text,
                                    @Field("effect") String effect,
                                    @Field("type") String type,
                                    @Field("fit") Boolean fit);

    /**
     * The leading slash makes this a path from the host root that ignores any path on the base
     * URL; the image, video and text deletes for the banner send identical requests, so only the
     * id tells the server what is removed.
     */
    @DELETE("/delete/banner/image/{file_id}")
    Call<ResponseBody> deleteBannerImage(@Path("file_id") String id);

    /**
     * Same request as deleteBannerImage.
     */
    @DELETE("/delete/banner/image/{file_id}")
    Call<ResponseBody> deleteBannerVideo(@Path("file_id") String id);

    /**
     * Same request as deleteBannerImage; the text entry is still addressed through the image path.
     */
    @DELETE("/delete/banner/image/{file_id}")
    Call<ResponseBody> deleteBannerText(@Path("file_id") String id);

    /**
     * Edits address the item by fileId alone, with no sid or userId, under the plural "banners"
     * path; the unnamed MultipartBody.Part supplies its own form-data name and filename, which is
     * why Retrofit requires its annotation to carry no name.
     */
    @Multipart
    @POST("/post/banners/images/{fileId}")
    Call<ResponseBody> editBannerImage(@Path("fileId")String sid,
                                       @Part("uId")RequestBody uId,
                                       @Part("time")RequestBody time,
                                       @Part MultipartBody.Part file,
                                       @Part("effect")RequestBody effect,
                                       @Part("type")RequestBody type,
                                       @Part("fit")RequestBody fit);

    /**
     * Identical URL and part layout to editBannerImage, so the two build the same request and the
     * type part is the only field that can set them apart.
     */
    @Multipart
    @POST("/post/banners/images/{fileId}")
    Call<ResponseBody> editBannerVideo(@Path("fileId")String sid,
                                       @Part("uId")RequestBody uId,
                                       @Part("time")RequestBody time,
                                       @Part MultipartBody.Part file,
                                       @Part("effect")RequestBody effect,
                                       @Part("type")RequestBody type,
                                       @Part("fit")RequestBody fit);

    /**
     * Retrofit leaves out any field whose value is null, so passing null omits that field, and
     * Integer and Boolean go through toString; for example, time 10 and fit true encode as
     * "time=10&fit=true".
     */
    @FormUrlEncoded
    @POST("/post/banners/images/{eid}")
    Call<ResponseBody> editBannerText(@Path("eid")String id,
                                      @Field("uId")String uId,
                                      @Field("time")Integer time,
                                      @Field("text")String text,
                                      @Field("effect")String effect,
                                      @Field("type")String type,
                                      @Field("fit")Boolean fit);




    //left api

    //left image
    @Multipart
    @POST("post/left/{sid}/{userId}")
    Call<ResponseBody> insertImageLeft(@Path("sid")String sid, @Path("userId")String userId,
                                    @Part("uId")RequestBody uId,
                                    @Part("time")RequestBody time,
                                    @Part MultipartBody.Part file,
                                    @Part("effect")RequestBody effect,
                                    @Part("type")RequestBody type,
                                         @Part("fit")RequestBody fit);


    //left video
    @Multipart
    @POST("post/left/{sid}/{userId}")
    Call<ResponseBody> insertVideoLeft(@Path("sid")String sid, @Path("userId")String userId,
                                    @Part("uid")RequestBody uId,
                                    @Part("time")RequestBody time,
                                    @Part MultipartBody.Part file,
                                    @Part("effect")RequestBody effect,
                                    @Part("type")RequestBody type,
                                       @Part("fit")RequestBody fit);

    //send text for left
    @FormUrlEncoded
    @POST("post/left/{sid}/{userId}")
    Call<ResponseBody> insertLeftText(@Path("sid")String sid, @Path("userId")String userId,
                               @Field("uId")String uId,
                               @Field("time")Integer time,
                               @Field("text") String text,
                               @Field("effect") String effect,
                               @Field("type") String type,
                                      @Field("fit") Boolean fit);

    /**
     * Host-root path for the left region; image, video and text deletes share this request and
     * differ only by the id passed.
     */
    @DELETE("/delete/left/image/{file_id}")
    Call<ResponseBody> deleteLeftImage(@Path("file_id") String id);

    /**
     * Same request as deleteLeftImage.
     */
    @DELETE("/delete/left/image/{file_id}")
    Call<ResponseBody> deleteLeftVideo(@Path("file_id") String id);

    /**
     * Same request as deleteLeftImage.
     */
    @DELETE("/delete/left/image/{file_id}")
    Call<ResponseBody> deleteLeftText(@Path("file_id") String id);

    /**
     * Left-region counterpart of editBannerImage, posting to the plural "lefts" path by file id
     * only.
     */
    @Multipart
    @POST("/post/lefts/images/{fileId}")
    Call<ResponseBody> editLeftImage(@Path("fileId")String sid,
                                     @Part("uId")RequestBody uId,
                                     @Part("time")RequestBody time,
                                     @Part MultipartBody.Part file,
                                     @Part("effect")RequestBody effect,
                                     @Part("type")RequestBody type,
                                     @Part("fit")RequestBody fit);

    /**
     * Identical URL and parts to editLeftImage.
     */
    @Multipart
    @POST("/post/lefts/images/{fileId}")
    Call<ResponseBody> editLeftVideo(@Path("fileId")String sid,
                                     @Part("uId")RequestBody uId,
                                     @Part("time")RequestBody time,
                                     @Part MultipartBody.Part file,
                                     @Part("effect")RequestBody effect,
                                     @Part("type")RequestBody type,@Part("fit")RequestBody fit);

    /**
     * Form-encoded text edit; null fields are dropped from the body just as in editBannerText.
     */
    @FormUrlEncoded
    @POST("/post/lefts/images/{eid}")
    Call<ResponseBody> editLeftText(@Path("eid")String id, @Field("uId")String uId,
                                    @Field("time")Integer time,
                                    @Field("text")String text,
                                    @Field("effect")String effect,
                                    @Field("type")String type,
                                    @Field("fit")Boolean fit);




    //   right api

    //right image
    @Multipart
    @POST("post/right/{sid}/{userId}")
    Call<ResponseBody> insertImageRight(@Path("sid")String sid, @Path("userId")String userId,
                                     @Part("uId")RequestBody uId,
                                     @Part("time")RequestBody time,
                                     @Part MultipartBody.Part file,
                                     @Part("effect")RequestBody effect,
                                     @Part("type")RequestBody type,
                                        @Part("fit")RequestBody fit);


    //right video
    @Multipart
    @POST("post/right/{sid}/{userId}")
    Call<ResponseBody> insertVideoRight(@Path("sid")String sid, @Path("userId")String userId,
                                     @Part("uid")RequestBody uId,
                                     @Part("time")RequestBody time,
                                     @Part MultipartBody.Part file,
                                     @Part("effect")RequestBody effect,
                                     @Part("type")RequestBody type,
                                        @Part("fit")RequestBody fit);

    //send text
    @FormUrlEncoded
    @POST("post/right/{sid}/{userId}")
    Call<ResponseBody> insertTextRight(@Path("sid")String sid, @Path("userId")String userId,
                                @Field("uId")String uId,
                                @Field("time")Integer time,
                                @Field("text") String text,
                                @Field("effect") String effect,
                                @Field("type") String type,
                                       @Field("fit") Boolean fit);

    /**
     * Host-root path for the right region; all three right-region deletes build this same request.
     */
    @DELETE("/delete/right/image/{file_id}")
    Call<ResponseBody> deleteRightImage(@Path("file_id") String id);

    /**
     * Same request as deleteRightImage.
     */
    @DELETE("/delete/right/image/{file_id}")
    Call<ResponseBody> deleteRightVideo(@Path("file_id") String id);

    /**
     * Same request as deleteRightImage.
     */
    @DELETE("/delete/right/image/{file_id}")
    Call<ResponseBody> deleteRightText(@Path("file_id") String id);

    /**
     * Right-region counterpart of editBannerImage under the plural "rights" path.
     */
    @Multipart
    @POST("/post/rights/images/{fileId}")
    Call<ResponseBody> editRightImage(@Path("fileId")String sid,
                                      @Part("uId")RequestBody uId,
                                      @Part("time")RequestBody time,
                                      @Part MultipartBody.Part file,
                                      @Part("effect")RequestBody effect,
                                      @Part("type")RequestBody type,
                                      @Part("fit")RequestBody fit);

    /**
     * Identical URL and parts to editRightImage.
     */
    @Multipart
    @POST("/post/rights/images/{fileId}")
    Call<ResponseBody> editRightVideo(@Path("fileId")String sid,
                                      @Part("uId")RequestBody uId,
                                      @Part("time")RequestBody time,
                                      @Part MultipartBody.Part file,
                                      @Part("effect")RequestBody effect,
                                      @Part("type")RequestBody type,
                                      @Part("fit")RequestBody fit);

    /**
     * Form-encoded text edit for the right region with the same field set as editLeftText.
     */
    @FormUrlEncoded
    @POST("/post/rights/images/{eid}")
    Call<ResponseBody> editRightText(@Path("eid")String id, @Field("uId")String uId,
                                     @Field("time")Integer time,
                                     @Field("text")String text,
                                     @Field("effect")String effect,
                                     @Field("type")String type,
                                     @Field("fit")Boolean fit);

    //send text and edit for Notice
    @FormUrlEncoded
    @POST("/post/notice/{userId}")
    Call<ResponseBody> insertNotice(@Path("userId") String userId,
                                    @Field("uId") String uId,
                                    @Field("time") Integer time,
                                    @Field("text") String text,
                                    @Field("effect") String effect,
                                    @Field("type") String type,
                                    @Field("fit") Boolean fit);

    /**
     * Notices are removed by id through a host-root path, like the region deletes.
     */
    @DELETE("/delete/notice/image/{fileId}")
    Call<ResponseBody> deleteNotice(@Path("fileId") String id);

    /**
     * Sends only time, text, effect and fit, with no uId or type as insertNotice sends, so an
     * update cannot change those two values.
     */
    @FormUrlEncoded
    @POST("/post/notices/{noticeId}")
    Call<ResponseBody> updateNotice(@Path("noticeId") String id,
                                    @Field("time") Integer time,
                                    @Field("text") String text,
                                    @Field("effect") String effect,
                                    @Field("fit") Boolean fit);



    //for insert and update clock
    @POST("users/clock/{id}/{status}")
    Call<ResponseBody> insertClock(@Path("id")String id, @Path("status")String status);

    //for insert and update rss
    @POST("users/rss/{id}/{rss}")
    Call<ResponseBody> insertRss(@Path("id")String id, @Path("rss")String rss);


    //for weather apis
    @GET("forecast.json?")
    @Headers("Cache-control: no-cache")
    Single<PostList> getAllWeather(@Query("key")String key, @Query("q") String address);

    /**
     * The news reads all use the bare "{feed}" path against the base URL and differ only in the
     * model the converter builds, so the response body must match that feed's structure; the feed
     * value is one encoded segment.
     */
    @GET("{feed}")
    @Headers("Cache-control: no-cache")
    Single<NepaliMainFeed> getAllNepaliNews(@Path("feed") String feed);

    /**
     * Same request shape as getAllNepaliNews, parsed into SetoPatiMainFeed.
     */
    @GET("{feed}")
    @Headers("Cache-control: no-cache")
    Single<SetoPatiMainFeed> getAllSetoNews(@Path("feed") String feed);

    /**
     * Same request shape as getAllNepaliNews, parsed into CNN_Main_Feed_Model.
     */
    @GET("{feed}")
    @Headers("Cache-control: no-cache")
    Single<CNN_Main_Feed_Model> getAllCNNNews(@Path("feed") String feed);

    /**
     * Same request shape as getAllNepaliNews, parsed into Bbc_MainFeedModel.
     */
    @GET("{feed}")
    @Headers("Cache-control: no-cache")
    Single<Bbc_MainFeedModel> getAllEnglishNews(@Path("feed") String feed);

    /**
     * The two path values are joined as "apiKey/latLng" under the base URL, and the fixed query
     * asks for SI units and drops the hourly, currently and flags blocks, so MainClass only
     * receives the remaining sections.
     */
    @GET("{apiKey}/{latLng}?units=si&exclude=hourly,currently,flags")
    @Headers("Cache-control: no-cache")
    Single<MainClass> getAllNewWeather(@Path("apiKey")String apiKey, @Path("latLng") String address);


    //system restart
    @POST("/post/restart/{userId}")
    Call<ResponseBody> restart(@Path("userId") String userId);

}
