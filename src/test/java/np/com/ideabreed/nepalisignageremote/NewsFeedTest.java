/*
 * Tests the RSS section. The server's answer for the user's chosen feed key decides which of four
 * feeds is fetched, the fetched items are stored as a single news row, and only that feed's status
 * view gets the active background. `openNews` serves all four feeds plus the choice, opens the RSS
 * card from home and waits for the stored strip to match `strip(key)`. KEYS, PATHS and MARKS are
 * indexed together, so entry i of each describes the same feed.
 */
package np.com.ideabreed.nepalisignageremote;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.rss.AddRssActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.rss.RssFragment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NewsFeedTest extends AppTestCase {

    // feed key, its address under the server, the status view that marks it
    private static final String[] KEYS = {"bbc_nepali", "bbc_english", "cnn", "setopati"};
    private static final String[] PATHS = {"bbc_nepali/rss.xml", "bbc_english/rss.xml", "cnn/edition.rss", "setopati/feed"};
    private static final int[] MARKS = {R.id.bbc_np_status, R.id.bbc_en_status, R.id.cnn_status, R.id.seto_status};

    /**
     * Set by `openNews`; `marked` reads its views, so `openNews` must run before it.
     */
    private MainActivity main;

    /** Serves each feed with two items named after its key; Setopati's strip uses titles, the others descriptions. */
    private void serveFeeds() {
        // Each feed gets two items, titled "<key> 1" and "<key> 2" and described "<key> one" and
        // "<key> two", so every stored strip shows which feed it came from.
        for (int i = 0; i < KEYS.length; i++) {
            answer("GET /feeds/" + PATHS[i], "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>t</title>"
                    + "<item><title>" + KEYS[i] + " 1</title><description>" + KEYS[i] + " one</description></item>"
                    + "<item><title>" + KEYS[i] + " 2</title><description>" + KEYS[i] + " two</description></item></channel></rss>");
        }
    }

    private static String strip(String key) {
        // Expected stored strip: each entry is prefixed with three tabs. For example cnn gives
        // "\t\t\tcnn one\t\t\tcnn two", while setopati uses item titles and gives "\t\t\tsetopati
        // 1\t\t\tsetopati 2".
        return key.equals("setopati") ? "\t\t\tsetopati 1\t\t\tsetopati 2" : "\t\t\t" + key + " one\t\t\t" + key + " two";
    }

    private void choose(String key) {
        // The reply is a one-element array whose `rss` field is the key; calling `choose` again
        // changes what later syncs receive.
        answer("GET /get/rss/" + USER, "[{\"_id\":\"r1\",\"uId\":\"" + USER + "\",\"rss\":\"" + key + "\"}]");
    }

    private void openNews(String key) {
        signIn();
        serveFeeds();
        choose(key);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the home card starts the sync; `idle` commits the fragment switch before
        // polling.
        main.findViewById(R.id.btnRssFeed).performClick();
        idle();
        // Requires exactly one news row holding this feed's strip, so a leftover row or another
        // feed's text keeps the wait going.
        waitFor(() -> dao().getNews().size() == 1 && dao().getNews().get(0).getNewsFeedData().equals(strip(key)));
    }

    /** Whether only the key's status view has the active background. */
    private boolean marked(String key) {
        for (int i = 0; i < KEYS.length; i++) {
            // `getCreatedFromResId` names the drawable the background was inflated from. Any view
            // that doesn't match returns false, including an active mark on a feed that was not
            // chosen.
            int shown = shadowOf(main.findViewById(MARKS[i]).getBackground()).getCreatedFromResId();
            if (shown != (KEYS[i].equals(key) ? R.drawable.active : R.drawable.inactive)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void newsSyncsMarksTheChoiceAndAddRssPostsANewOne() {
        openNews("cnn");
        // The chosen key is stored as the type of the single rss row.
        assertEquals("cnn", dao().getAllRss().get(0).getType());
        waitFor(() -> marked("cnn"));

        main.findViewById(R.id.btnAddRss).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AddRssActivity add = Robolectric.buildActivity(AddRssActivity.class, started).setup().get();
        add.findViewById(R.id.saveRssBtn).performClick(); // nothing chosen: nothing sent
        idle();
        // The screen stays open after a Save with no card selected.
        assertFalse(add.isFinishing());

        // Both the post reply and the new choice are set, so the resync after the returned result
        // lands on setopati.
        answer("POST /users/rss/" + USER + "/setopati", "{\"_id\":\"r1\",\"uId\":\"" + USER + "\",\"rss\":\"setopati\"}");
        choose("setopati");
        add.findViewById(R.id.cardSeto).performClick();
        add.findViewById(R.id.saveRssBtn).performClick();
        waitFor(add::isFinishing);
        assertEquals(Arrays.asList("/users/rss/" + USER + "/setopati"), // the first Save sent nothing
                requests.stream().filter(r -> r.getMethod().equals("POST")).map(RecordedRequest::getPath).collect(Collectors.toList()));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The add screen's result is handed to `main` explicitly; this is what produces the toast
        // and the resync checked below.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("News Selected Successfully", ShadowToast.getTextOfLatestToast());
        waitFor(() -> dao().getNews().get(0).getNewsFeedData().equals(strip("setopati")) && marked("setopati"));
    }

    @Test
    public void eachChoiceFetchesItsOwnFeedAndReplacesTheStoredNews() {
        openNews("setopati");
        RssFragment fragment = (RssFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // KEYS ends with setopati, so after the loop the stored choice is setopati, which the
        // empty-choice check below relies on.
        for (String key : KEYS) {
            choose(key);
            fragment.onRefresh();
            waitFor(() -> dao().getNews().get(0).getNewsFeedData().equals(strip(key)) && marked(key));
            // Each sync replaces the stored rows instead of adding to them, so both tables stay at
            // one row.
            assertEquals(1, dao().getNews().size());
            assertEquals(1, dao().getAllRss().size());
        }

        // no feed chosen on the server: the choice and its news stay as they were
        answer("GET /get/rss/" + USER, "[]");
        // The request count is taken so the wait can tell when this refresh has reached the
        // server. `runFor(300)` then gives the reply time to be handled before the checks that
        // nothing changed.
        int sent = requests.size();
        fragment.onRefresh();
        waitFor(() -> requests.size() > sent);
        runFor(300);
        assertEquals("setopati", dao().getAllRss().get(0).getType());
        assertEquals(strip("setopati"), dao().getNews().get(0).getNewsFeedData());

        // A feed with no items leaves an empty strip.
        answer("GET /feeds/cnn/edition.rss", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>t</title></channel></rss>");
        // The cnn feed is re-served with a channel that has no items, and cnn is chosen.
        choose("cnn");
        fragment.onRefresh();
        // An empty feed stores an empty string as the news strip rather than keeping the old one.
        waitFor(() -> dao().getNews().get(0).getNewsFeedData().isEmpty());
    }
}
