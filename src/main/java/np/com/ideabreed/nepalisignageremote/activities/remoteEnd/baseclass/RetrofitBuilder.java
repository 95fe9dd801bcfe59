package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The one builder behind every base class: JSON services use Gson, feeds use simple-xml, and all
 * of them return RxJava 2 types. Each call builds a new Retrofit from the address it is given, so
 * a changed ConstantData value is picked up on the next call.
 */
class RetrofitBuilder {
    private static final OkHttpClient client = new OkHttpClient();

    // The signage server, at ConstantData.imagePath.
    static Retrofit signage() {
        return json(ConstantData.imagePath + "/");
    }

    static Retrofit json(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @SuppressWarnings("deprecation")
    static Retrofit xml(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
