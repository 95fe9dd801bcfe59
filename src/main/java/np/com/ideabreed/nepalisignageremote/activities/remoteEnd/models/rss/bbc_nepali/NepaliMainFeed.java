package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A BBC Nepali RSS document: rss with its channel. Elements not named here are skipped.
 */
@Root(name = "rss", strict = false)
public class NepaliMainFeed {
    @ElementList(entry = "channel", inline = true)
    private List<NepaliFeedModel> channels;

    public List<NepaliFeedModel> getFeedModels() {
        return channels;
    }
}
