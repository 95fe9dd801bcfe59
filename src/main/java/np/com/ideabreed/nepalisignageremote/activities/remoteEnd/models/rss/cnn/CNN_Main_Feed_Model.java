package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A CNN RSS document: rss with its channel. Elements not named here are skipped.
 */
@Root(name = "rss", strict = false)
public class CNN_Main_Feed_Model {
    @ElementList(entry = "channel", inline = true)
    private List<CNN_FeedModel> channels;

    public List<CNN_FeedModel> getCnn_feedModels() {
        return channels;
    }
}
