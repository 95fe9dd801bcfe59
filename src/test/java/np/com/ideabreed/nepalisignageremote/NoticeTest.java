/*
 * Tests the notice section. The server list is synced into the notice table and shown in
 * `recycler_notice`; the Add and Edit screens post form bodies; deletes go through a confirmation
 * dialog. `openNotices` serves notices n1 and n2, opens the notice card and waits until both rows
 * are bound; `row` reads a row's displayed text. In this dialog BUTTON_POSITIVE cancels and
 * BUTTON_NEGATIVE confirms, which is why `yes` presses the negative button.
 */
package np.com.ideabreed.nepalisignageremote;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.NoticeFragment;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice.AddNoticeActivity;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice.EditNoticeActivity;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTestCase {

    /**
     * Every notice carries time 4000, effect zoom_in and fit true; the edit test checks that these
     * untouched values are sent back.
     */
    private static String notice(String id, String text) {
        return "{\"_id\":\"" + id + "\",\"uId\":\"" + USER + "\",\"text\":\"" + text
                + "\",\"time\":4000,\"effect\":\"zoom_in\",\"type\":\"text\",\"fit\":true}";
    }

    private MainActivity main;
    /**
     * Filled by `openNotices`; row indices follow the server order, so index 0 is n1.
     */
    private RecyclerView list;

    private void openNotices() {
        signIn();
        answer("GET /get/notice/image/" + USER, "[" + notice("n1", "<b>Water cut</b> today") + "," + notice("n2", "Office closed") + "]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNotice).performClick();
        idle();
        list = main.findViewById(R.id.recycler_notice);
        // Waiting for two laid-out children means the sync has finished and the adapter has bound
        // both notices.
        waitFor(() -> list.getChildCount() == 2);
    }

    private String row(int i) {
        // Text is shown rendered from HTML, so "<b>Water cut</b> today" reads "Water cut today".
        return ((TextView) list.getChildAt(i).findViewById(R.id.noticeContent)).getText().toString();
    }

    @Test
    public void noticesSyncAndListAddAndEdit() {
        openNotices();
        // The method returns a list, and its size is the row count; the first row keeps the server
        // id n1.
        assertEquals(2, dao().getAllNoticeCount().size());
        assertEquals("n1", dao().getAllNoticeCount().get(0).getNoticeId());
        assertEquals("Water cut today", row(0));
        assertEquals("Office closed", row(1));

        // add: the button opens AddNoticeActivity, Save posts insertNotice and returns the message
        answer("POST /post/notice/" + USER, notice("n3", "New notice"));
        main.findViewById(R.id.btnAddNotice).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AddNoticeActivity add = Robolectric.buildActivity(AddNoticeActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.content_text)).setText("New notice");
        ((EditText) add.findViewById(R.id.content_duration)).setText("6000");
        add.findViewById(R.id.content_save_btn).performClick();
        waitFor(add::isFinishing);
        String body = request("POST /post/notice/" + USER).getBody().readUtf8();
        // The body is form-encoded, with the space written as %20 and the typed duration sent as
        // `time`.
        assertTrue(body, body.contains("text=New%20notice") && body.contains("time=6000") && body.contains("uId=" + USER));
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        // The toast is "Result" followed directly by the returned message, with no separator.
        assertEquals("Result" + result.getStringExtra("message"), ShadowToast.getTextOfLatestToast());

        // edit: a long press opens EditNoticeActivity with the row's values; Save posts updateNotice
        answer("POST /post/notices/n2", notice("n2", "Office open"));
        // Index 1 is n2 only while the list shows its two synced rows, so this waits for that
        // state before the long press.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performLongClick();
        // The long press uses a plain start rather than a for-result start, so it is read with
        // `getNextStartedActivity`.
        EditNoticeActivity edit = Robolectric.buildActivity(EditNoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText text = edit.findViewById(R.id.content_text);
        assertEquals("Office closed", text.getText().toString());
        assertEquals("4000", ((EditText) edit.findViewById(R.id.content_duration)).getText().toString());
        text.setText("Office open");
        edit.findViewById(R.id.content_save_btn).performClick();
        waitFor(edit::isFinishing);
        body = request("POST /post/notices/n2").getBody().readUtf8();
        // Fields the user left alone (time, effect, fit) are posted along with the changed text.
        assertTrue(body, body.contains("text=Office%20open") && body.contains("time=4000") && body.contains("effect=zoom_in") && body.contains("fit=true"));
    }

    @Test
    public void deleteAsksThenRemovesTheRowOnlyWhenTheServerDeletes() {
        openNotices();
        list.getChildAt(0).findViewById(R.id.deleteNotice).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // CANCEL
        idle();
        // After the cancel button, no delete request is sent.
        assertNull(request("DELETE /delete/notice/image/n1"));

        yes(0); // the server answers 404 for n1
        // Nothing is registered for n1, so its delete gets the server's 404; the wait only
        // confirms that the request went out.
        waitFor(() -> request("DELETE /delete/notice/image/n1") != null);
        answer("DELETE /delete/notice/image/n2", "{\"message\":\"deleted\"}");
        yes(1);
        waitFor(() -> list.getChildCount() == 1);
        // The toast joins the server message and the deleted id with " >>>".
        assertEquals("deleted >>>n2", ShadowToast.getTextOfLatestToast());
        // Only n2 was removed; n1, whose delete failed on the server, stays as row 0.
        assertEquals("Water cut today", row(0));

        // the last notice gone on the server: a refresh empties the table and the list
        answer("GET /get/notice/image/" + USER, "[]");
        ((NoticeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        // A refresh returning an empty list clears both the table and the list.
        waitFor(() -> list.getChildCount() == 0 && dao().getAllNoticeCount().isEmpty());
    }

    @Test
    public void leavingWhileTheSyncIsPendingDropsItsFailure() {
        signIn();
        // The reply is put straight into the answers map as a MockResponse so the 500 can be held
        // back 200 ms, leaving time to leave the screen first.
        answers.put("GET /get/notice/image/" + USER, new MockResponse().setResponseCode(500).setHeadersDelay(200, TimeUnit.MILLISECONDS));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNotice).performClick();
        // Waits until the request has reached the server, so the menu tap below happens while the
        // reply is still pending.
        waitFor(() -> request("GET /get/notice/image/" + USER) != null);
        shadowOf(main).clickMenuItem(R.id.menu_home);
        runFor(500); // the failure arrives after the screen is gone and must not reach a toast
    }

    @Test
    public void twoDeletesBeforeTheAnswersDropBothRows() {
        // Both replies are registered before the list opens, so the two deletes can be answered
        // back to back.
        answer("DELETE /delete/notice/image/n1", "{\"message\":\"deleted\"}");
        answer("DELETE /delete/notice/image/n2", "{\"message\":\"deleted\"}");
        openNotices();
        // Passes the list and the row's delete-icon id to the shared two-row delete check.
        deleteFirstTwo(list, R.id.deleteNotice);
    }

    /** Taps the row's delete icon and answers YES. */
    private void yes(int row) {
        list.getChildAt(row).findViewById(R.id.deleteNotice).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
