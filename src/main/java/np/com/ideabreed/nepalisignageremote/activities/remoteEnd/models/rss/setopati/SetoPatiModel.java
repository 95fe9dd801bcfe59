package np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One channel of the Setopati feed: its item elements (none gives an empty list).
 */
@Root(name = "channel", strict = false)
public class SetoPatiModel {
    @ElementList(entry = "item", inline = true, required = false)
    private List<SubSetoPatiModel> items = new ArrayList<>();

    public List<SubSetoPatiModel> getSubSetoPatiModel() {
        return items;
    }
}
