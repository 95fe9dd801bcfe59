package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models;

/**
 * One right panel item from the server, with the same fields as a banner item.
 */
public class ModelRightContent extends ModelBanner {
}
