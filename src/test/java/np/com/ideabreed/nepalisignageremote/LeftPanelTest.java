/*
 * Robolectric tests drive the Left Content screen against canned HTTP answers. The tests cover
 * sync, refresh, adding a video, editing from a long press, and deleting. openLeft signs in, opens
 * the card and waits for both the rows and the downloaded files. list lays a list out again on
 * every call, so row can find holders by position after the data changes. waitForCalls covers the
 * case where nothing visible changes: it waits until the app's OkHttp dispatcher has no running
 * call, then idles so the call's callback has run.
 */
package np.com.ideabreed.nepalisignageremote;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.AddLeftVideo;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.edit.EditLeftVideo;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeftPanelTest extends AppTestCase {

    private static final String SYNC = "GET /get/left/image/" + USER + "/";
    /**
     * One image row (time 5000, fade_in, fit true). It is reused in refresh answers, once renamed
     * to gone.png.
     */
    private static final String IMAGE = "{\"_id\":\"i1\",\"uId\":\"" + USER + "\",\"image\":\"/uploads/a.png\",\"time\":5000,\"effect\":\"fade_in\",\"type\":\"image\",\"fit\":true}";
    /**
     * The video v1 (time 8000, zoom_in, fit true) and the text t1 "<b>Hello</b>" complete one row
     * per kind.
     */
    private static final String ITEMS = "[" + IMAGE + ",{\"_id\":\"v1\",\"uId\":\"" + USER + "\",\"image\":\"/uploads/v.mp4\",\"time\":8000,\"effect\":\"zoom_in\",\"type\":\"video\",\"fit\":true},"
            + "{\"_id\":\"t1\",\"uId\":\"" + USER + "\",\"text\":\"<b>Hello</b>\",\"time\":3000,\"effect\":\"fade_in\",\"type\":\"text\",\"fit\":false}]";

    private MainActivity main;

    /** Signs in, starts MainActivity and clicks the Left Content card; waits for the synced files. */
    private void openLeft() {
        signIn();
        answer(SYNC, ITEMS);
        answer("GET /uploads/a.png", "PNG");
        answer("GET /uploads/v.mp4", "MP4");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLeftContent).performClick();
        waitFor(() -> request(SYNC) != null);
        // Three rows, one per kind from ITEMS; the file wait after it lets tests read the
        // downloaded bytes.
        waitFor(() -> dao().getAllLeftContent().size() == 3);
        waitFor(() -> stored("a.png").exists() && stored("v.mp4").exists());
    }

    /** The tab's list, laid out so that its rows exist. */
    private RecyclerView list(int id) {
        return laidOut(main.findViewById(id));
    }

    /** The row at the position once the list shows it. */
    private View row(int listId, int position) {
        // Polls until the holder exists; list lays the list out again on each poll.
        waitFor(() -> list(listId).findViewHolderForAdapterPosition(position) != null);
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until no call of the app's HTTP client is left running. */
    private void waitForCalls() {
        // The app's Retrofit client from BaseClassLeft; its call factory is cast to OkHttpClient
        // to reach the dispatcher.
        OkHttpClient client = (OkHttpClient) BaseClassLeft.getRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    @Test
    public void syncStoresEveryKindDownloadsTheFilesAndTheTabsListThem() throws Exception {
        openLeft();
        assertEquals("PNG", new String(Files.readAllBytes(stored("a.png").toPath())));
        assertEquals(stored("a.png").getPath(), dao().getAllLeftWith("image").get(0).getFilePath());
        // The image row's effect cell shows fade_in.
        assertEquals("fade_in", ((TextView) row(R.id.recycler_left_image, 0).findViewById(R.id.leftImageeffect)).getText().toString());
        assertEquals("8000", ((TextView) row(R.id.recycler_left_video, 0).findViewById(R.id.leftVideoduration)).getText().toString());
        ((TabLayout) main.findViewById(R.id.tab_layout_left)).getTabAt(2).select();
        // The text row shows "Hello", not the raw "<b>Hello</b>" markup.
        assertEquals("Hello", ((TextView) row(R.id.recycler_left_text, 0).findViewById(R.id.leftContent)).getText().toString());

        // The new answer keeps the image, drops the video and replaces the text with t2 "Bye".
        answer(SYNC, "[" + IMAGE + ",{\"_id\":\"t2\",\"text\":\"Bye\",\"time\":4000,\"effect\":\"fade_in\",\"type\":\"text\",\"fit\":false}]");
        ((LeftContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        waitFor(() -> dao().getAllLeftContent().size() == 2);
        // The video row is removed because it is no longer in the answer.
        assertTrue(dao().getAllLeftWith("video").isEmpty());
        assertEquals("t2", dao().getAllLeftWith("text").get(0).getFileId());
        waitFor(() -> ((TextView) row(R.id.recycler_left_text, 0).findViewById(R.id.leftContent)).getText().toString().equals("Bye"));
    }

    @Test
    public void aRefreshDownloadsOnlyTheNewAnswersFiles() {
        signIn();
        answer(SYNC, "[" + IMAGE.replace("a.png", "gone.png") + "]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLeftContent).performClick();
        // Waits for the first download of gone.png before that path has an answer.
        waitFor(() -> request("GET /uploads/gone.png") != null);
        // The item went from the server; its file would now download.
        answer("GET /uploads/gone.png", "GONE");
        answer(SYNC, "[" + IMAGE + "]");
        answer("GET /uploads/a.png", "PNG");
        ((LeftContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        waitFor(() -> stored("a.png").exists());
        assertFalse(stored("gone.png").exists());
    }

    @Test
    public void addVideoPostsThePickedFileAndTheTabShowsTheMessage() throws Exception {
        openLeft();
        main.findViewById(R.id.addLeftVideoBtn).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // The add button starts AddLeftVideo for a result.
        assertEquals(AddLeftVideo.class.getName(), started.getComponent().getClassName());
        AddLeftVideo add = Robolectric.buildActivity(AddLeftVideo.class, started).setup().get();

        add.findViewById(R.id.content_pick_btn).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), "CLIP".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        ((EditText) add.findViewById(R.id.content_duration)).setText("7000");
        answer("POST /post/left/video/" + USER, "{\"_id\":\"v2\",\"type\":\"video\"}");
        add.findViewById(R.id.content_save_btn).performClick();
        waitFor(add::isFinishing);

        String body = request("POST /post/left/video/" + USER).getBody().readUtf8();
        // The body carries the file name, its bytes and the typed duration.
        assertTrue(body, body.contains("filename=\"clip.mp4\"") && body.contains("CLIP") && body.contains("7000"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("Left Video inserted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOpensTheEditorWithTheRowAndSavePostsTheEdit() {
        openLeft();
        // A long press on the video row starts the editor, not for a result.
        row(R.id.recycler_left_video, 0).performLongClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        EditLeftVideo edit = Robolectric.buildActivity(EditLeftVideo.class, started).setup().get();
        assertEquals("v.mp4", ((TextView) edit.findViewById(R.id.content_file_name)).getText().toString());
        assertEquals("8000", ((EditText) edit.findViewById(R.id.content_duration)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.content_fit)).isChecked());

        // Video edits post to /post/lefts/images/ with the row's _id.
        answer("POST /post/lefts/images/v1", "{\"_id\":\"v1\",\"type\":\"video\"}");
        edit.findViewById(R.id.content_save_btn).performClick();
        waitFor(edit::isFinishing);
        String body = request("POST /post/lefts/images/v1").getBody().readUtf8();
        // The edit re-sends the stored bytes "MP4" and keeps the row's effect, zoom_in.
        assertTrue(body, body.contains("filename=\"v.mp4\"") && body.contains("MP4") && body.contains("zoom_in"));
    }

    @Test
    public void deleteAsksThenDropsTheRowOnlyWhenTheServerDeleted() {
        openLeft();
        // The first delete is answered with 404.
        answer("DELETE /delete/left/image/i1", 404);
        row(R.id.recycler_left_image, 0).findViewById(R.id.deleteLeftImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> request("DELETE /delete/left/image/i1") != null);
        // A 404 changes nothing visible, so the wait is on the call finishing rather than on the
        // list.
        waitForCalls();
        // The row survives the failed delete.
        assertEquals(1, list(R.id.recycler_left_image).getAdapter().getItemCount());

        // The same row is deleted again; this time the answer is a success body.
        answer("DELETE /delete/left/image/i1", "{\"message\":\"deleted\"}");
        row(R.id.recycler_left_image, 0).findViewById(R.id.deleteLeftImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Only a successful delete drops the row.
        waitFor(() -> list(R.id.recycler_left_image).getAdapter().getItemCount() == 0);
    }

    @Test
    public void twoDeletesBeforeTheAnswersDropBothRowsOfEachKind() {
        signIn();
        // Two rows of each kind, so each list has the two rows deleteFirstTwo needs.
        answer(SYNC, twoOfEachKind("left"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLeftContent).performClick();
        waitFor(() -> dao().getAllLeftContent().size() == 6);
        deleteFirstTwo(main.findViewById(R.id.recycler_left_image), R.id.deleteLeftImage);
        deleteFirstTwo(main.findViewById(R.id.recycler_left_video), R.id.deleteLeftVideo);
        ((TabLayout) main.findViewById(R.id.tab_layout_left)).getTabAt(2).select();
        // The idle lets the tab switch run before the text list is used.
        idle();
        deleteFirstTwo(main.findViewById(R.id.recycler_left_text), R.id.deleteLeftText);
    }
}
