package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One item of the CNN feed; only its description is read.
 */
@Root(name = "item", strict = false)
public class CNN_SubFeedModel {
    @Element(name = "description", required = false)
    private String description;

    public String getDescription() {
        return description;
    }
}
