package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather;

/**
 * Answer type of RemoteApiEnd.getAllWeather; no caller reads its content.
 */
public class PostList {
}
