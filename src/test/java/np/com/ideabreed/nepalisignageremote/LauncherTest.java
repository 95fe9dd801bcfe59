/*
 * Checks that LoginActivity starts on the sign-in screen, judged by the login button being
 * present.
 */
package np.com.ideabreed.nepalisignageremote;

import org.junit.Test;
import org.robolectric.Robolectric;

import np.com.ideabreed.nepalisignageremote.activities.LoginActivity;

import static org.junit.Assert.assertNotNull;

public class LauncherTest extends AppTestCase {

    @Test
    public void launcherActivityStartsOnTheSignInScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.login_btn));
    }
}
