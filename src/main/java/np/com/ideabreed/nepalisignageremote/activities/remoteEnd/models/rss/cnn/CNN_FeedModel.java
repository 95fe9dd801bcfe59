package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One channel of the CNN feed: its item elements (none gives an empty list).
 */
@Root(name = "channel", strict = false)
public class CNN_FeedModel {
    @ElementList(entry = "item", inline = true, required = false)
    private List<CNN_SubFeedModel> items = new ArrayList<>();

    public List<CNN_SubFeedModel> getCnn_subFeedModels() {
        return items;
    }
}
