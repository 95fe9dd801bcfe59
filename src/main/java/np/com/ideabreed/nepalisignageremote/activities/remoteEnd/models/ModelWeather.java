package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

/**
 * Answer type of RemoteApiEnd.getWeatherAddress; no caller reads its content.
 */
public class ModelWeather {
}
