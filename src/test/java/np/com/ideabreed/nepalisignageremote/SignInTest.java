/*
 * Robolectric tests of LoginActivity. A good login is posted as a form, stores the user in
 * SharedPrefs and dao(), and starts MainActivity. A 404 answer or an empty field keeps the user on
 * the screen with a toast and stores nothing. A user who is already signed in is sent on to
 * MainActivity at once. typeAndSignIn is the shared step that fills the form and clicks.
 */
package np.com.ideabreed.nepalisignageremote;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import np.com.ideabreed.nepalisignageremote.activities.LoginActivity;
import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestCase {

    /**
     * Returns right after the click without waiting; each caller waits for what it expects, since
     * the login answer may come later.
     */
    private LoginActivity typeAndSignIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void signInStoresTheUserAndOpensMain() {
        // The answer's _id is USER, which the test later finds stored under the id key.
        answer("POST /login", "{\"_id\":\"" + USER + "\",\"name\":\"Demo\",\"address\":\"Kathmandu\","
                + "\"username\":\"demo\",\"password\":\"demo123\",\"userType\":\"user\",\"created\":\"2020\",\"__v\":0}");
        LoginActivity activity = typeAndSignIn("demo", "demo123");
        waitFor(activity::isFinishing);
        // The password goes in the form body, not in the address that servers and proxies log.
        assertEquals("/login", request("POST /login").getPath());
        // Both fields go form-encoded in the body, username first and then password.
        assertEquals("username=demo&password=demo123", request("POST /login").getBody().readUtf8());

        SharedPrefs prefs = new SharedPrefs(app);
        // Besides the id and the logged-in flag, the typed username and password are kept in the
        // preferences.
        assertEquals(USER, prefs.getPreferences("id"));
        assertTrue(prefs.isLoggedIn());
        assertEquals("demo", prefs.getPreferences(SharedPrefs.USERNAME));
        assertEquals("demo123", prefs.getPreferences(SharedPrefs.PASSWORD));
        assertEquals("Demo", dao().getuserDetails().getName());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStays() {
        // A 404 status is how a rejected password is answered here.
        answer("POST /login", 404);
        LoginActivity activity = typeAndSignIn("demo", "bad");
        // Both the request and the toast are waited for, since the toast only follows the answer.
        waitFor(() -> request("POST /login") != null && ShadowToast.getLatestToast() != null);
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new SharedPrefs(app).isLoggedIn());
        assertNull(dao().getuserDetails());

        // Clearing the recorded requests lets the final check show that an empty password sends no
        // request at all.
        requests.clear();
        typeAndSignIn("demo", "");
        // idle is enough here, because the empty field is refused without any network call.
        idle();
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void signedInLauncherGoesStraightToMain() {
        // With a stored sign-in, LoginActivity starts MainActivity and finishes itself during
        // setup, before any click.
        signIn();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
