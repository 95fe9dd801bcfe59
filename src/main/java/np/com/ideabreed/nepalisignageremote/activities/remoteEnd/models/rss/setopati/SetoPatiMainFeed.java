package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A Setopati RSS document: rss with its channel. Elements not named here are skipped.
 */
@Root(name = "rss", strict = false)
public class SetoPatiMainFeed {
    @ElementList(entry = "channel", inline = true)
    private List<SetoPatiModel> channels;

    public List<SetoPatiModel> getFeedModels() {
        return channels;
    }
}
