package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass;

import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;

/**
 * The signage server's API as a ready service: the weather coordinates and the sign-in use it.
 */
public class BaseClassWeather {
    public static RemoteApiEnd getApiEnd() {
        return RetrofitBuilder.signage().create(RemoteApiEnd.class);
    }
}
