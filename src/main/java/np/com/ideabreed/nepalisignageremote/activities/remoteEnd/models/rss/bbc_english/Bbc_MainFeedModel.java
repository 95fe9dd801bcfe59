package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A BBC English RSS document: rss with its channel. Elements not named here are skipped.
 */
@Root(name = "rss", strict = false)
public class Bbc_MainFeedModel {
    @ElementList(entry = "channel", inline = true)
    private List<BBC_FeedModel> channels;

    public List<BBC_FeedModel> getBbc_feedModels() {
        return channels;
    }
}
