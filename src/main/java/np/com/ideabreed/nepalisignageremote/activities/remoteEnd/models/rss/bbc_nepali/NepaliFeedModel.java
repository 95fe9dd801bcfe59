package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One channel of the BBC Nepali feed: its item elements (none gives an empty list).
 */
@Root(name = "channel", strict = false)
public class NepaliFeedModel {
    @ElementList(entry = "item", inline = true, required = false)
    private List<NepaliSubFeedModel> items = new ArrayList<>();

    public List<NepaliSubFeedModel> getSubFeedModel() {
        return items;
    }
}
