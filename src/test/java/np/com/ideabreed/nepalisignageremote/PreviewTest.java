/*
 * Tests the home screen previews. The banner, left and right regions each cycle their stored
 * items, showing a text or an image for that item's duration with its effect; PDF items step
 * pages; the bottom strips join notices and news. `view` finds `preview_<region>_<kind>` by
 * resource name. `showing` checks which of the image or text is visible and what the text says.
 * `advance` moves the main looper clock, and pausing the choreographer stops frames from moving it
 * too.
 */
package np.com.ideabreed.nepalisignageremote;

import android.os.Looper;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNewsModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewTest extends AppTestCase {

    /**
     * These names are spliced into the resource names in `view`.
     */
    private static final String[] REGIONS = {"banner", "left", "right"};

    /**
     * Generic over the banner model so the left and right models, which the calls show are
     * accepted here, share it. Text items get an empty path; others get a path built from the
     * name, for example "image" with "b.png" gives "/nowhere/b.png".
     */
    private static <T extends DBBannerModel> T item(T m, String type, String name, int time, String effect) {
        m.fileType = type;
        m.fileName = name;
        m.filePath = type.equals("text") ? "" : "/nowhere/" + name;
        m.timeDuration = time;
        m.effectType = effect;
        return m;
    }

    private MainActivity main;

    private View view(String region, String kind) {
        // For example, region "left" and kind "text" looks up the id named `preview_left_text`.
        return main.findViewById(app.getResources().getIdentifier("preview_" + region + "_" + kind, "id", app.getPackageName()));
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Whether the region shows the image, or (text not null) that text. */
    private boolean showing(String region, String text) {
        TextView shown = (TextView) view(region, "text");
        // A null text means the image is visible and the text gone. Otherwise the image is gone
        // and the text reads region plus " " plus text, for example "banner first" from the stored
        // "<b>banner</b> first".
        return text == null ? view(region, "image").getVisibility() == View.VISIBLE && shown.getVisibility() == View.GONE
                : view(region, "image").getVisibility() == View.GONE && shown.getVisibility() == View.VISIBLE
                && shown.getText().toString().equals(region + " " + text);
    }

    /** Steps 10 ms at a time until the region switches to its first text. */
    private void untilFirstShows(String region) {
        // The first loop waits out a "first" that is already showing, so the second loop stops at
        // the moment of a fresh switch to it. Each loop is capped at 10000 ms.
        for (int waited = 0; showing(region, "first"); waited += 10) {
            assertTrue(region, waited < 10000);
            advance(10);
        }
        for (int waited = 0; !showing(region, "first"); waited += 10) {
            assertTrue(region, waited < 10000);
            advance(10);
        }
    }

    @Test
    public void previewsCycleTheirItemsWithEachDurationAndEffect() {
        dao().insertAllBanner(item(new DBBannerModel(), "text", "<b>banner</b> first", 3000, "fade_in"),
                item(new DBBannerModel(), "image", "b.png", 1000, "zoom_in"),
                item(new DBBannerModel(), "text", "banner <i>second</i>", 2000, "fade_in"));
        dao().insertAllLeft(item(new DBLeftModel(), "text", "<b>left</b> first", 3000, "fade_in"),
                item(new DBLeftModel(), "image", "l.png", 1000, "zoom_in"),
                item(new DBLeftModel(), "text", "left <i>second</i>", 2000, "fade_in"));
        dao().insertAllRight(item(new DBRightModel(), "text", "<b>right</b> first", 3000, "fade_in"),
                item(new DBRightModel(), "image", "r.png", 1000, "zoom_in"),
                item(new DBRightModel(), "text", "right <i>second</i>", 2000, "fade_in"));
        signIn();
        ShadowChoreographer.setPaused(true); // frames must not move the clock: only advance() does
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String region : REGIONS) {
            // from the switch to the first text: it stays 3000 ms, the image 1000 ms, the second text
            // 2000 ms (give or take 100 ms: a pending layout holds posted messages until the next frame)
            untilFirstShows(region);
            // Times are counted from that switch. At 2900 ms the first text is still shown; at
            // 3100 the image is up. At 3900, about 900 ms into the image, it is still shown. At
            // 4100 the second text is up; at 5900 it is still shown; at 6100 the cycle is back to
            // the first text.
            advance(2900);
            assertTrue(region, showing(region, "first"));
            advance(200);
            assertTrue(region, showing(region, null));
            // The image's zoom_in effect is applied as a ScaleAnimation.
            assertTrue(region, view(region, "image").getAnimation() instanceof ScaleAnimation);
            advance(800);
            assertTrue(region, showing(region, null));
            advance(200);
            assertTrue(region, showing(region, "second"));
            advance(1800);
            assertTrue(region, showing(region, "second"));
            advance(200);
            assertTrue(region, showing(region, "first"));
        }
    }

    @Test
    public void pageStepsEndWithTheirPdfAndTheRotationWithTheView() {
        dao().insertAllBanner(item(new DBBannerModel(), "text", "banner first", 1000, "fade_in"),
                item(new DBBannerModel(), "image", "b.png", 1000, "zoom_in"));
        dao().insertAllLeft(item(new DBLeftModel(), "pdf", "l1.pdf", 1000, ""), item(new DBLeftModel(), "pdf", "l2.pdf", 1000, ""));
        dao().insertAllRight(item(new DBRightModel(), "pdf", "r1.pdf", 1000, ""), item(new DBRightModel(), "pdf", "r2.pdf", 1000, ""));
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // each PDF shows 1000 ms, under the 5000 ms page step: only its first page is ever jumped to
        advance(12000);
        // Each PDF jump is logged under PDFTAGS as "Page n"; only page 0 may appear.
        assertTrue(ShadowLog.getLogsForTag("PDFTAGS").stream().anyMatch(l -> l.msg.equals("Page 0")));
        assertFalse(ShadowLog.getLogsForTag("PDFTAGS").stream().anyMatch(l -> l.msg.equals("Page 1")));
        // the home screen goes: no rotation or page step runs on its views any more
        shadowOf(main).clickMenuItem(R.id.menu_about);
        idle();
        // Clearing the log leaves only messages written after home was left, which must be none
        // for every region and the PDF stepper.
        ShadowLog.clear();
        advance(12000);
        for (String tag : new String[]{"BANNER", "LEFT", "RIGHT", "PDFTAGS"}) {
            assertTrue(tag, ShadowLog.getLogsForTag(tag).isEmpty());
        }
    }

    @Test
    public void stripShowsNoticesAndNews() {
        DBNoticeModel notice = new DBNoticeModel();
        notice.setText("<b>Water cut</b> today");
        DBNoticeModel other = new DBNoticeModel();
        other.setText("Office closed");
        dao().insertNotice(notice, other);
        DBNewsModel news = new DBNewsModel();
        news.setNewsFeedData("\t\t\tFlood story\t\t\tStorm story");
        dao().insertData(news);
        DBRssModel rss = new DBRssModel();
        rss.setType("cnn");
        dao().insertAllRss(rss);
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The HTML tags of the first notice are dropped in the joined strip, and tab padding
        // surrounds each notice.
        assertEquals("\t\tWater cut today\t\t\t\t\tOffice closed\t\t\t", ((TextView) main.findViewById(R.id.preview_notice)).getText().toString());
        // The stored news text is shown with extra trailing tabs appended.
        assertEquals("\t\t\tFlood story\t\t\tStorm story\t\t\t\t", ((TextView) main.findViewById(R.id.sliding_news)).getText().toString());
        // The stored rss type "cnn" is shown as the strip title "CNN".
        assertEquals("CNN", ((TextView) main.findViewById(R.id.sliding_news_title)).getText().toString());
    }
}
