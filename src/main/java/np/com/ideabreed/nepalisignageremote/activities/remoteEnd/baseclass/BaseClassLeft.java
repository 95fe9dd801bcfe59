/*
 * Gives the left panel calls a Retrofit for the signage server, built anew on each call.
 */
package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import retrofit2.Retrofit;

public class BaseClassLeft {
    public static Retrofit getRetrofit() {
        return RetrofitBuilder.signage();
    }
}
