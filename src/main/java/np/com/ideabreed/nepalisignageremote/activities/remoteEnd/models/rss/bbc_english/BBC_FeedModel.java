package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One channel of the BBC English feed: its item elements (none gives an empty list).
 */
@Root(name = "channel", strict = false)
public class BBC_FeedModel {
    @ElementList(entry = "item", inline = true, required = false)
    private List<BBC_SubFeedModel> items = new ArrayList<>();

    public List<BBC_SubFeedModel> getSubFeedModel() {
        return items;
    }
}
