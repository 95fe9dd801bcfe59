/*
 * Gives the forecast calls a Retrofit that parses JSON with Gson and returns RxJava 2 types; each
 * call builds a new one.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import retrofit2.Retrofit;

/**
 * The forecast service, at ConstantData.weatherPath.
 */
public class WeatherBase {
    public static Retrofit getClient() {
        return RetrofitBuilder.json(ConstantData.weatherPath);
    }
}
