package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

/**
 * One left panel item from the server, with the same fields as a banner item.
 */
public class ModelLeftContent extends ModelBanner {
}
