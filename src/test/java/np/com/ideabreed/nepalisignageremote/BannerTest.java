/*
 * Robolectric tests drive the Banner screen of MainActivity against canned HTTP answers, each
 * keyed as "METHOD path". A test signs in and opens the Banner card through openBanner, acts
 * through the UI, and then checks three things: the local rows through dao(), the downloaded files
 * through stored(), and what the app sent through request(). The helpers click, tab and yes each
 * act and then idle, so pending looper work has run before the next assertion. main is set by
 * openBanner, or directly in one test, and tab, shown and row all read their views from it.
 */
package np.com.ideabreed.nepalisignageremote;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerFragment;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.AddBannerImage;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.AddBannerText;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit.EditBannerImage;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit.EditBannerText;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner: sync, add, edit and delete, from the Banner card of the home screen. */
public class BannerTest extends AppTestCase {

    /**
     * The key has the same "METHOD path" form that answer and request take, so one constant both
     * registers the sync answer and finds its recorded request.
     */
    private static final String SYNC = "GET /get/banner/image/" + USER + "/";
    /**
     * Three rows, one per kind: b1 image (time 5000, fit true), b2 video (time 7000) and b3 text
     * "<b>Hello</b>" (time 3000). Each tab therefore gets exactly one row, and the two /uploads
     * paths are the ones openBanner answers with file bodies.
     */
    private static final String ITEMS = "[" + item("b1", "\"image\":\"/uploads/a.jpg\"", "image", 5000, true) + ","
            + item("b2", "\"image\":\"/uploads/v.mp4\"", "video", 7000, false) + ","
            + item("b3", "\"text\":\"<b>Hello</b>\"", "text", 3000, false) + "]";

    /**
     * The activity under test; it stays null until openBanner or a test builds it.
     */
    private MainActivity main;

    /**
     * content is spliced in raw, so it must already be a quoted key/value pair, and effect is
     * always "zoom_in". For example, item("b3", "\"text\":\"Hi\"", "text", 3000, false) gives
     * {"_id":"b3","uId":USER,"text":"Hi","time":3000,"effect":"zoom_in","type":"text","fit":false}.
     */
    private static String item(String id, String content, String type, int time, boolean fit) {
        return "{\"_id\":\"" + id + "\",\"uId\":\"" + USER + "\"," + content + ",\"time\":" + time
                + ",\"effect\":\"zoom_in\",\"type\":\"" + type + "\",\"fit\":" + fit + "}";
    }

    /** Starts MainActivity signed in, clicks the Banner card and waits for the synced rows on the tabs. */
    private void openBanner(String items, int rows) {
        // All answers are registered before the activity starts, so the first sync and the
        // downloads it triggers find them.
        answer(SYNC, items);
        answer("GET /uploads/a.jpg", "JPEG");
        answer("GET /uploads/v.mp4", "MP4");
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btnBanner);
        // In steps, as each may be slow the first time in a run.
        waitFor(() -> request(SYNC) != null);
        // rows is the total over all kinds; ITEMS gives 3 and "[]" gives 0.
        waitFor(() -> dao().getAllBanner().size() == rows);
        // shown returns -1 while the list or its adapter is missing. With "[]" the database count
        // is 0, so this wait cannot pass until an adapter exists that shows 0.
        waitFor(() -> shown(R.id.recycler_banner_image) == dao().getAllBannerWith("image").size());
    }

    /**
     * Index 2 is the text tab in these tests. Its list is only checked after selecting it.
     */
    private void tab(int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout_banner)).getTabAt(index).select();
        idle();
    }

    private int shown(int id) {
        RecyclerView list = main.findViewById(id);
        // -1 means "no list or no adapter yet", which is kept apart from an empty adapter's 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Waits for at least one laid-out child and then returns only position 0's holder.
     */
    private RecyclerView.ViewHolder row(int id) {
        waitFor(() -> ((RecyclerView) main.findViewById(id)).getChildCount() > 0);
        return ((RecyclerView) main.findViewById(id)).findViewHolderForAdapterPosition(0);
    }

    /** The value of the multipart part called name. */
    private static String part(String body, String name) {
        // Matches the part header with its name and an optional filename, any further header
        // lines, and the blank CRLF line, then captures the first body line as group 3. A value
        // spanning several lines yields only its first line, and a missing part yields null.
        // Example: name="type", its headers, a blank line, then "image" gives "image".
        Matcher m = Pattern.compile("name=\"" + name + "\"(; filename=\"[^\"]*\")?\r\n(.+\r\n)*\r\n(.*)\r\n").matcher(body);
        return m.find() ? m.group(3) : null;
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The idle runs whatever the click posted before the caller looks at the result.
        idle();
    }

    @Test
    public void syncStoresDownloadsAndListsEveryKindAndRefreshRebuilds() throws Exception {
        // Three rows are expected, one of each kind, as built in ITEMS.
        openBanner(ITEMS, 3);
        // A text row keeps the server _id in fileId and the text itself, markup included, in
        // fileName.
        assertEquals("b3", dao().getAllBannerWith("text").get(0).getFileId());
        assertEquals("<b>Hello</b>", dao().getAllBannerWith("text").get(0).getFileName());
        // An image row's filePath is the local file named after the URL's last segment, a.jpg.
        assertEquals(stored("a.jpg").getPath(), dao().getAllBannerWith("image").get(0).getFilePath());
        waitFor(() -> stored("a.jpg").exists() && stored("v.mp4").exists());
        assertEquals("JPEG", new String(Files.readAllBytes(stored("a.jpg").toPath())));
        // The duration cell of the first image row shows the item's time, 5000.
        assertEquals("5000", ((TextView) row(R.id.recycler_banner_image).itemView.findViewById(R.id.bannerImageduration)).getText().toString());
        waitFor(() -> shown(R.id.recycler_banner_video) == 1);
        tab(2);
        waitFor(() -> shown(R.id.recycler_banner_text) == 1);

        // Pull to refresh: the second answer replaces every row; an empty answer leaves none.
        answer(SYNC, "[" + item("b9", "\"text\":\"New\"", "text", 1000, true) + "]");
        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
        // mListener to fire the same refresh a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.banner_swipe));
        refresh.onRefresh();
        // The second answer holds only b9, so all three earlier rows must be gone.
        waitFor(() -> dao().getAllBanner().size() == 1 && "b9".equals(dao().getAllBanner().get(0).getFileId()));
        // b9 is text, so the video list drops to 0 while the text list keeps 1.
        waitFor(() -> shown(R.id.recycler_banner_text) == 1 && shown(R.id.recycler_banner_video) == 0);
        answer(SYNC, "[]");
        refresh.onRefresh();
        // An empty array leaves no rows and an empty text list.
        waitFor(() -> dao().getAllBanner().isEmpty() && shown(R.id.recycler_banner_text) == 0);
    }

    @Test
    public void aRefreshDownloadsOnlyTheNewAnswersFiles() {
        openBanner("[" + item("b1", "\"image\":\"/uploads/gone.jpg\"", "image", 5000, true) + "]", 1);
        // Waits until the first download of gone.jpg has been requested, before that path has any
        // answer.
        waitFor(() -> request("GET /uploads/gone.jpg") != null);
        // The item went from the server; its file would now download.
        answer("GET /uploads/gone.jpg", "GONE");
        answer(SYNC, ITEMS);
        ((BannerFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        waitFor(() -> stored("a.jpg").exists() && stored("v.mp4").exists());
        assertFalse(stored("gone.jpg").exists());
    }

    @Test
    public void leavingBeforeTheAnswerDropsTheSync() {
        // The 300 ms body delay keeps the answer in flight while the screen is left.
        answers.put(SYNC, new MockResponse().setBody(ITEMS).setBodyDelay(300, TimeUnit.MILLISECONDS));
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btnBanner);
        waitFor(() -> request(SYNC) != null);
        // Going home leaves the Banner screen before the sync answer arrives.
        shadowOf(main).clickMenuItem(R.id.menu_home);
        // Runs past the 300 ms delay, so a sync still running would have stored its rows by the
        // assertion.
        runFor(1000);
        assertTrue(dao().getAllBanner().isEmpty());
    }

    @Test
    public void withoutStoragePermissionTheDownloadsWaitForTheGrant() {
        // Both storage permissions are denied before the screen opens, so the sync stores rows but
        // the files wait.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openBanner(ITEMS, 3);
        // 500 ms passes with the sync done, and still no file is written.
        runFor(500);
        assertFalse(stored("a.jpg").exists());
        // The user grants them in the permission dialog, Dexter's own activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Building DexterActivity after the grant lets Dexter finish its pending request, after
        // which both files download.
        Robolectric.buildActivity(DexterActivity.class).setup();
        waitFor(() -> stored("a.jpg").exists() && stored("v.mp4").exists());
    }

    @Test
    public void addPostsAFileOrATextAndReturnsTheMessage() throws Exception {
        // Starting empty means every row seen later came from this test's adds.
        openBanner("[]", 0);
        click(main, R.id.addImageBtn);
        // Kept so its intent can be handed back to main with add's result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        AddBannerImage add = Robolectric.buildActivity(AddBannerImage.class, started.intent).setup().get();
        click(add, R.id.content_pick_btn);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The pick button asks for any image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = new File(app.getCacheDir(), "pic.jpg");
        Files.write(picked.toPath(), "PIXELS".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answer("POST /post/banner/image/" + USER, item("n1", "\"image\":\"/uploads/pic.jpg\"", "image", 5000, false));
        click(add, R.id.content_save_btn);
        // add finishes only after a successful post.
        waitFor(add::isFinishing);
        String body = request("POST /post/banner/image/" + USER).getBody().readUtf8();
        // The image goes as a multipart file part carrying the picked file's name.
        assertTrue(body.contains("name=\"image\"; filename=\"pic.jpg\""));
        assertEquals("PIXELS", part(body, "image"));
        assertEquals("image", part(body, "type"));
        assertEquals(USER, part(body, "uId"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // main sees the result only when the test passes add's result intent back. The toast then
        // comes from main's handling of it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("Banner Image inserted successfully", ShadowToast.getTextOfLatestToast());

        // The text add button is on tab 2, so the tab is selected first.
        tab(2);
        click(main, R.id.addTextBtn);
        AddBannerText text = Robolectric.buildActivity(AddBannerText.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) text.findViewById(R.id.content_text)).setText("<i>Sale</i>");
        answer("POST /post/banner/text/" + USER, item("t1", "\"text\":\"<i>Sale</i>\"", "text", 5000, false));
        click(text, R.id.content_save_btn);
        // Also waits for the local text row, so a successful text post stores the returned item.
        waitFor(() -> text.isFinishing() && dao().getAllBannerWith("text").size() == 1);
        assertEquals("t1", dao().getAllBannerWith("text").get(0).getFileId());
        String form = request("POST /post/banner/text/" + USER).getBody().readUtf8();
        // Text is sent form-encoded rather than multipart, so "<i>Sale</i>" appears as
        // %3Ci%3ESale%3C%2Fi%3E.
        assertTrue(form, form.contains("text=%3Ci%3ESale%3C%2Fi%3E") && form.contains("type=text"));
        waitFor(() -> shown(R.id.recycler_banner_text) == 1);
    }

    @Test
    public void addWithNothingChosenSendsNothingAndAFailedAnswerStays() {
        openBanner("[]", 0);
        click(main, R.id.addImageBtn);
        AddBannerImage add = Robolectric.buildActivity(AddBannerImage.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        click(add, R.id.content_save_btn);
        // With no file picked, save only shows this toast.
        assertEquals("Pick a file first", ShadowToast.getTextOfLatestToast());

        tab(2);
        click(main, R.id.addTextBtn);
        AddBannerText text = Robolectric.buildActivity(AddBannerText.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        click(text, R.id.content_save_btn);
        assertEquals("Type the text first", ShadowToast.getTextOfLatestToast());
        // Idles so any post that had started would already be recorded before the null checks.
        idle();
        assertNull(request("POST /post/banner/image/" + USER));
        assertNull(request("POST /post/banner/text/" + USER));

        ((EditText) text.findViewById(R.id.content_text)).setText("Sale");
        // The post is answered with status 500.
        answer("POST /post/banner/text/" + USER, 500);
        click(text, R.id.content_save_btn);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("ERROR 500"));
        // A failed post keeps the screen open and stores nothing.
        assertFalse(text.isFinishing());
        assertTrue(dao().getAllBanner().isEmpty());
    }

    @Test
    public void longPressOpensTheEditScreenWithTheRowAndSavePostsTheEdit() throws Exception {
        openBanner(ITEMS, 3);
        // Waits for the stored file, whose bytes the edit sends again.
        waitFor(() -> stored("a.jpg").exists());
        row(R.id.recycler_banner_image).itemView.performLongClick();
        // A long press starts the editor with startActivity, not for a result.
        EditBannerImage edit = Robolectric.buildActivity(EditBannerImage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The editor shows only the path's last segment.
        assertEquals("a.jpg", ((TextView) edit.findViewById(R.id.content_file_name)).getText().toString());
        assertEquals("5000", ((EditText) edit.findViewById(R.id.content_duration)).getText().toString());
        // The spinner starts on the row's effect, zoom_in, and the checkbox on its fit, true.
        assertEquals("zoom_in", ((android.widget.Spinner) edit.findViewById(R.id.content_effect)).getSelectedItem());
        assertTrue(((CheckBox) edit.findViewById(R.id.content_fit)).isChecked());
        ((EditText) edit.findViewById(R.id.content_duration)).setText("9000");
        // Edits post to a path ending in the row's _id, b1.
        answer("POST /post/banners/images/b1", item("b1", "\"image\":\"/uploads/a.jpg\"", "image", 9000, true));
        click(edit, R.id.content_save_btn);
        waitFor(edit::isFinishing);
        String body = request("POST /post/banners/images/b1").getBody().readUtf8();
        assertEquals("9000", part(body, "time"));
        // The edit re-sends the stored file's bytes, "JPEG", as the image part.
        assertEquals("JPEG", part(body, "image"));
        assertEquals("Banner Image updated successfully", ShadowToast.getTextOfLatestToast());

        // The text adapter puts the duration and fit as Strings.
        tab(2);
        row(R.id.recycler_banner_text).itemView.performLongClick();
        EditBannerText editText = Robolectric.buildActivity(EditBannerText.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("<b>Hello</b>", ((EditText) editText.findViewById(R.id.content_text)).getText().toString());
        assertEquals("3000", ((EditText) editText.findViewById(R.id.content_duration)).getText().toString());
        // The text edit posts to the same images path, here with id b3.
        answer("POST /post/banners/images/b3", item("b3", "\"text\":\"Hi\"", "text", 3000, false));
        click(editText, R.id.content_save_btn);
        waitFor(editText::isFinishing);
        // The text edit is form-encoded, keeping time=3000 from the row.
        assertTrue(request("POST /post/banners/images/b3").getBody().readUtf8().contains("time=3000"));
    }

    @Test
    public void deleteAsksThenDropsTheRowOnlyWhenTheServerDeletes() {
        openBanner(ITEMS, 3);
        // b1's delete gets 404 and b2's gets a success body. Both kinds use the
        // /delete/banner/image/ path.
        answer("DELETE /delete/banner/image/b1", 404);
        answer("DELETE /delete/banner/image/b2", "{\"message\":\"deleted\"}");
        row(R.id.recycler_banner_image).itemView.findViewById(R.id.deleteBannerImage).performClick();
        // The row's delete button only opens a dialog; nothing is sent until YES.
        yes();
        waitFor(() -> request("DELETE /delete/banner/image/b1") != null);
        // After the 404, the video list still holds its row.
        waitFor(() -> shown(R.id.recycler_banner_video) == 1);
        row(R.id.recycler_banner_video).itemView.findViewById(R.id.deleteBannerVideo).performClick();
        yes();
        // The successful delete drops the video row.
        waitFor(() -> shown(R.id.recycler_banner_video) == 0);
        // The image row survived its failed delete.
        assertEquals(1, shown(R.id.recycler_banner_image));
    }

    @Test
    public void twoDeletesBeforeTheAnswersDropBothRowsOfEachKind() {
        // Six rows, two of each kind, so each list has two rows for deleteFirstTwo.
        openBanner(twoOfEachKind("banner"), 6);
        deleteFirstTwo(main.findViewById(R.id.recycler_banner_image), R.id.deleteBannerImage);
        deleteFirstTwo(main.findViewById(R.id.recycler_banner_video), R.id.deleteBannerVideo);
        // The text list is on tab 2.
        tab(2);
        deleteFirstTwo(main.findViewById(R.id.recycler_banner_text), R.id.deleteBannerText);
    }

    /** Answers the delete dialog with its YES button. */
    private void yes() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // YES is the dialog's negative button; the text check guards against pressing the wrong
        // one.
        Button yes = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("YES", yes.getText().toString());
        yes.performClick();
        idle();
    }
}
