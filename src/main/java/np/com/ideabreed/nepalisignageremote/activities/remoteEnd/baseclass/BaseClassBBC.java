/*
 * Returns the Retrofit that RetrofitBuilder.xml builds for ConstantData.bbcEnglishPath, for
 * reading the BBC English feed.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import retrofit2.Retrofit;

public class BaseClassBBC {
    public static Retrofit getRetrofit() {
        return RetrofitBuilder.xml(ConstantData.bbcEnglishPath);
    }
}
