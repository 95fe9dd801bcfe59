/*
 * Robolectric tests of the right-content screen of MainActivity. A sync answer holds one image,
 * one video and one text item. The tests check that the items are stored through dao(), that the
 * image and video files are downloaded, and that each kind shows in its own tab (0 image, 1 video,
 * 2 text). Other tests add an image through AddRightImage and its picker, edit the text item
 * through EditRightText after a long press, refresh and then leave the screen, and delete items
 * after a confirmation dialog. openRight is the common setup; it fills main, which list and row
 * read, so those helpers only work after it or after a test sets main itself.
 */
package np.com.ideabreed.nepalisignageremote;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.AddRightImage;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit.EditRightText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RightPanelTest extends AppTestCase {

    /**
     * Requests are looked up as "METHOD path" strings; this is the sync request the screen sends
     * when it opens and again on onRefresh.
     */
    private static final String SYNC = "GET /get/right/image/" + USER + "/";
    /**
     * This is the only item with no file to download. Its text carries <i> markup: the text tab
     * shows plain News, while EditRightText is filled with the raw markup.
     */
    private static final String TEXT = "{\"_id\":\"t1\",\"uId\":\"" + USER + "\",\"text\":\"<i>News</i>\",\"time\":6000,\"effect\":\"slide_in_left\",\"type\":\"text\",\"fit\":true}";
    /**
     * One item of each type. Only i1 and v1 name files, so a sync of this answer gives three rows
     * but only two downloads.
     */
    private static final String ITEMS = "[{\"_id\":\"i1\",\"uId\":\"" + USER + "\",\"image\":\"/uploads/r.png\",\"time\":5000,\"effect\":\"fade_in\",\"type\":\"image\",\"fit\":false},"
            + "{\"_id\":\"v1\",\"uId\":\"" + USER + "\",\"image\":\"/uploads/r.mp4\",\"time\":9000,\"effect\":\"zoom_in\",\"type\":\"video\",\"fit\":true}," + TEXT + "]";

    /**
     * Set by openRight or directly by a test; list and row look up their views in it.
     */
    private MainActivity main;

    /** Signs in, starts MainActivity and clicks the Right Content card; waits for the synced files. */
    private void openRight() {
        signIn();
        // All three answers are set before the click, because the click sends the sync request and
        // the downloads follow from its answer.
        answer(SYNC, ITEMS);
        answer("GET /uploads/r.png", "RPNG");
        answer("GET /uploads/r.mp4", "RMP4");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRightContent).performClick();
        // The waits follow the order of the work: the request goes out, the three rows are stored,
        // then both files are on disk; the text item has no file to wait for.
        waitFor(() -> request(SYNC) != null);
        waitFor(() -> dao().getAllRight().size() == 3);
        waitFor(() -> stored("r.png").exists() && stored("r.mp4").exists());
    }

    /** Selects the tab and gives its list, laid out so that its rows exist. */
    private RecyclerView list(int tab, int listId) {
        ((TabLayout) main.findViewById(R.id.tab_layout_right)).getTabAt(tab).select();
        return laidOut(main.findViewById(listId));
    }

    /** The row at the position once the tab's list shows it. */
    private View row(int tab, int listId, int position) {
        // list is called again on every poll, so the tab is reselected and laid out anew until the
        // holder exists; the next line fetches it once more to return its view.
        waitFor(() -> list(tab, listId).findViewHolderForAdapterPosition(position) != null);
        return list(tab, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void syncStoresEveryKindDownloadsTheFilesAndASecondSyncDropsStaleRows() throws Exception {
        openRight();
        // The stored file holds exactly the body served for /uploads/r.mp4, and the video row's
        // file path points to that same file.
        assertEquals("RMP4", new String(Files.readAllBytes(stored("r.mp4").toPath())));
        assertEquals(stored("r.mp4").getPath(), dao().getAllRightWith("video").get(0).getFilePath());
        // The first row of each tab shows one field of its item: the image's effect, the video's
        // time as the text 9000, and the text item's words with the <i> tags gone.
        assertEquals("fade_in", ((TextView) row(0, R.id.recycler_right_image, 0).findViewById(R.id.rightImageeffect)).getText().toString());
        assertEquals("9000", ((TextView) row(1, R.id.recycler_right_video, 0).findViewById(R.id.rightVideoduration)).getText().toString());
        assertEquals("News", ((TextView) row(2, R.id.recycler_right_text, 0).findViewById(R.id.rightContent)).getText().toString());

        // The second answer holds only t1, so i1 and v1 become stale; onRefresh is called directly
        // on the fragment held in frame_container.
        answer(SYNC, "[" + TEXT + "]");
        ((RightContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        // After the refresh only t1 is left in the database, and the image tab's list follows it
        // down to zero rows.
        waitFor(() -> dao().getAllRight().size() == 1);
        assertEquals("t1", dao().getAllRight().get(0).getFileId());
        waitFor(() -> list(0, R.id.recycler_right_image).getAdapter().getItemCount() == 0);
    }

    @Test
    public void addImagePostsThePickedFileAndTheTabShowsTheMessage() throws Exception {
        openRight();
        // The add button starts AddRightImage for a result; the test builds that activity from the
        // same intent, because Robolectric records started activities but does not launch them.
        main.findViewById(R.id.addImageRightBtn).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AddRightImage add = Robolectric.buildActivity(AddRightImage.class, started).setup().get();
        add.findViewById(R.id.content_pick_btn).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A real file is written so that the upload can read its bytes; receiveResult then hands
        // its file Uri to AddRightImage as the picker's answer.
        File photo = new File(app.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), "PHOTO".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) add.findViewById(R.id.content_duration)).setText("4000");
        // The upload's answer is set before save is clicked, because the click posts the upload.
        answer("POST /post/right/image/" + USER, "{\"_id\":\"i2\",\"type\":\"image\"}");
        add.findViewById(R.id.content_save_btn).performClick();
        // Waiting for the activity to finish lets the save complete before the recorded body is
        // read.
        waitFor(add::isFinishing);

        String body = request("POST /post/right/image/" + USER).getBody().readUtf8();
        // The body is multipart: a part named image that carries the picked file's name and bytes,
        // together with the typed duration 4000.
        assertTrue(body, body.contains("name=\"image\"; filename=\"photo.png\"") && body.contains("PHOTO") && body.contains("4000"));
        // Robolectric does not pass results between activities, so the result code and intent of
        // the add screen are fed to main by hand; main then shows the success toast.
        shadowOf(main).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("Right Image inserted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOpensTheTextEditorAndSavePostsTheEdit() {
        openRight();
        // A long press on the text row starts EditRightText with the item's data: raw markup, time
        // 6000, and the fit box checked from "fit":true.
        row(2, R.id.recycler_right_text, 0).performLongClick();
        EditRightText edit = Robolectric.buildActivity(EditRightText.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("<i>News</i>", ((EditText) edit.findViewById(R.id.content_text)).getText().toString());
        assertEquals("6000", ((EditText) edit.findViewById(R.id.content_duration)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.content_fit)).isChecked());

        ((EditText) edit.findViewById(R.id.content_text)).setText("Changed");
        // Edits of this item are posted to a path built from its id t1.
        answer("POST /post/rights/images/t1", "{\"_id\":\"t1\",\"type\":\"text\"}");
        edit.findViewById(R.id.content_save_btn).performClick();
        waitFor(edit::isFinishing);
        String body = request("POST /post/rights/images/t1").getBody().readUtf8();
        // The body is form-encoded; the changed text is sent with the item's unchanged time and
        // effect.
        assertTrue(body, body.contains("text=Changed") && body.contains("time=6000") && body.contains("effect=slide_in_left"));
    }

    @Test
    public void aRefreshDownloadsOnlyTheNewAnswersFilesAndLeavingEndsIt() {
        signIn();
        // The first answer holds t1 and an image i9 whose file /uploads/gone.png has no answer
        // yet.
        answer(SYNC, "[" + TEXT + ",{\"_id\":\"i9\",\"image\":\"/uploads/gone.png\",\"time\":5000,\"effect\":\"fade_in\",\"type\":\"image\",\"fit\":false}]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRightContent).performClick();
        // Seeing this request shows that the first sync started the download of gone.png.
        waitFor(() -> request("GET /uploads/gone.png") != null);
        // The item went from the server; its file would now download.
        answer("GET /uploads/gone.png", "GONE");
        // The new answer drops i9 and brings i1 and v1.
        answer(SYNC, ITEMS);
        answer("GET /uploads/r.png", "RPNG");
        answer("GET /uploads/r.mp4", "RMP4");
        ((RightContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        // Both new files arrive, yet gone.png is still absent: the refresh did not fetch it again,
        // although its answer is now ready.
        waitFor(() -> stored("r.png").exists() && stored("r.mp4").exists());
        assertFalse(stored("gone.png").exists());
        // Leaving within the refresh's 2 s: its delayed end does not run on the gone screen.
        shadowOf(main).clickMenuItem(R.id.menu_home);
        // idle completes the switch to home; the main looper is then run 3 s forward so that the
        // refresh's delayed end comes due. The test only requires that nothing throws.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void deleteAsksThenDeletesOnTheServerAndDropsTheRow() {
        openRight();
        row(2, R.id.recycler_right_text, 0).findViewById(R.id.deleteRightText).performClick();
        // The answer is set before the dialog is confirmed, because confirming sends the DELETE.
        // In this dialog the negative button is the one that confirms.
        answer("DELETE /delete/right/image/t1", "{\"message\":\"deleted\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The row leaves the text list and the DELETE for t1 was sent.
        waitFor(() -> list(2, R.id.recycler_right_text).getAdapter().getItemCount() == 0);
        assertTrue(request("DELETE /delete/right/image/t1") != null);
    }

    @Test
    public void twoDeletesBeforeTheAnswersDropBothRowsOfEachKind() {
        signIn();
        // The answer is built by twoOfEachKind; the wait for six rows below relies on it holding
        // six items.
        answer(SYNC, twoOfEachKind("right"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRightContent).performClick();
        waitFor(() -> dao().getAllRight().size() == 6);
        // The three kinds are checked in turn, each with its own tab, list and delete button id.
        deleteFirstTwo(list(0, R.id.recycler_right_image), R.id.deleteRightImage);
        deleteFirstTwo(list(1, R.id.recycler_right_video), R.id.deleteRightVideo);
        deleteFirstTwo(list(2, R.id.recycler_right_text), R.id.deleteRightText);
    }
}
