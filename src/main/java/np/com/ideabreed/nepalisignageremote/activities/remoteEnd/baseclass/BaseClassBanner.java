/*
 * Gives the banner calls a Retrofit for the signage server, built anew on each call.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import retrofit2.Retrofit;

public class BaseClassBanner {
    public static Retrofit getRetrofit() {
        return RetrofitBuilder.signage();
    }
}
