package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One item of the Setopati feed; only its title is read.
 */
@Root(name = "item", strict = false)
public class SubSetoPatiModel {
    @Element(name = "title", required = false)
    private String title;

    public String getTitle() {
        return title;
    }
}
