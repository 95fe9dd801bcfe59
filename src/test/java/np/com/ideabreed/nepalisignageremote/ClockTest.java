/*
 * A Robolectric test of the Clock screen: it syncs the user's clock from a canned answer and shows
 * the matching clock view and status drawables. It then adds an analog clock through
 * AddClockActivity, checks that only one post was sent, and checks the result, the toast and the
 * switch of views. It ends by refreshing and leaving the screen before the refresh's delayed
 * message runs.
 */
package np.com.ideabreed.nepalisignageremote;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.clock.AddClockActivity;
import np.com.ideabreed.nepalisignageremote.activities.fragments.clock.ClockFragment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ClockTest extends AppTestCase {

    /**
     * A one-element array holding one clock record of the given kind. The POST answer strips the
     * brackets to return the single object.
     */
    private static String clock(String kind) {
        return "[{\"_id\":\"c1\",\"uId\":\"" + USER + "\",\"clock\":\"" + kind + "\",\"__v\":0}]";
    }

    private static int background(View v) {
        // The drawable resource the background was inflated from, which tells the active status
        // drawable from the inactive one.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void clockSyncsShowsTheChoiceAndAddClockPostsANewOne() {
        signIn();
        answer("GET /get/user/clock/" + USER, clock("digital"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnClock).performClick();
        idle();
        View digital = main.findViewById(R.id.digital_clock);
        View analog = main.findViewById(R.id.custom_clock);
        // The digital clock shows and the analog one is gone after a "digital" sync.
        waitFor(() -> digital.getVisibility() == View.VISIBLE && analog.getVisibility() == View.GONE);
        assertEquals("digital", dao().getAllTime().get(0).getClock());
        assertEquals(R.drawable.active, background(main.findViewById(R.id.digital_status)));
        assertEquals(R.drawable.inactive, background(main.findViewById(R.id.analog_status)));

        main.findViewById(R.id.addClockBtn).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AddClockActivity add = Robolectric.buildActivity(AddClockActivity.class, started).setup().get();
        add.findViewById(R.id.clockSaveBtn).performClick(); // nothing chosen: nothing sent
        idle();
        // With nothing chosen, save neither sends a request nor finishes.
        assertFalse(add.isFinishing());

        answer("POST /users/clock/" + USER + "/analog", clock("analog").replace("[", "").replace("]", ""));
        // The later sync now answers "analog", so the screen refreshed after the add shows the new
        // choice.
        answer("GET /get/user/clock/" + USER, clock("analog"));
        add.findViewById(R.id.ana_btn).performClick();
        add.findViewById(R.id.clockSaveBtn).performClick();
        waitFor(add::isFinishing);
        // A successful post finishes AddClockActivity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(Arrays.asList("/users/clock/" + USER + "/analog"), // the first Save sent nothing
                requests.stream().filter(r -> r.getMethod().equals("POST")).map(RecordedRequest::getPath).collect(Collectors.toList()));
        // main only handles the add after the test passes add's result intent back to it.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("Analog Clock inserted Successfully", ShadowToast.getTextOfLatestToast());
        waitFor(() -> analog.getVisibility() == View.VISIBLE && digital.getVisibility() == View.GONE);
        assertEquals(R.drawable.active, background(main.findViewById(R.id.analog_status)));

        // a refresh, then leaving the screen before its 2 s message: nothing runs on the gone screen
        ((ClockFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        shadowOf(main).clickMenuItem(R.id.menu_home);
        idle();
        // Runs the looper past the 2 s mark. There is no assertion, so the test passes as long as
        // nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
