/*
 * Drives MainActivity under Robolectric after a sign-in, checking the home dashboard, section
 * navigation, display restart and logout. `start` signs in and then builds the activity. `shown`
 * idles and reads whatever fragment sits in `frame_container`. `menu` fires a toolbar item.
 * `assertOpens` combines these to reach a section, either from the toolbar or by going back to
 * Home and clicking that section's card, and then checks the fragment class and the action-bar
 * title. Database rows are seeded through `dao()` before `start`, so the home screen finds them
 * when it is created.
 */
package np.com.ideabreed.nepalisignageremote;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import np.com.ideabreed.nepalisignageremote.activities.LoginActivity;
import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBUserModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.AboutFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.ContactFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.HomeFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.NoticeFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.WeatherFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.clock.ClockFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.rss.RssFragment;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

    /**
     * Sign-in must come first; `setup()` then takes the activity through create, start, resume and
     * visible, so the home fragment is already requested on return.
     */
    private MainActivity start() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling first lets pending fragment transactions commit; without it `findFragmentById` can
     * still return the fragment that was just replaced.
     */
    private Fragment shown(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Picks the item from the options menu the activity put on its toolbar. */
    private void menu(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        // `performIdentifierAction` returns true only when an item with that id exists and its
        // action ran, so a missing or unhandled menu item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
    }

    private void assertOpens(MainActivity activity, int id, Class<?> section, String title) {
        // About and Contact are toolbar menu items; every other id is a card on the home fragment.
        // Home is picked first so that HomeFragment is back in `frame_container` before its view
        // is searched for the card.
        if (id == R.id.menu_about || id == R.id.menu_contact) {
            menu(activity, id);
        } else {
            menu(activity, R.id.menu_home);
            // `requireView` throws if the fragment has no view, which is why `shown` idles before
            // returning it.
            shown(activity).requireView().findViewById(id).performClick();
        }
        assertEquals(section, shown(activity).getClass());
        assertEquals(title, activity.getSupportActionBar().getTitle());
    }

    @Test
    public void homeShowsCountsAndPreviewsAndCardsOpenTheirSections() {
        DBBannerModel banner = new DBBannerModel();
        banner.filePath = "";
        banner.fileName = "Namaste";
        banner.fileType = "text";
        banner.timeDuration = 5000;
        banner.effectType = "fade_in";
        // The same object is inserted twice and the count below reads 2, so each insert adds a row
        // rather than replacing the first.
        dao().insertAllBanner(banner);
        dao().insertAllBanner(banner);
        DBNoticeModel notice = new DBNoticeModel();
        notice.setText("Closed on Friday");
        notice.setTimeDuration(5000);
        dao().insertNotice(notice);
        MainActivity activity = start();

        Fragment home = shown(activity);
        assertEquals(HomeFragment.class, home.getClass());
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        // Expected counts follow the seeding above: 2 banners, no left or right items, 1 notice.
        assertEquals("2", ((TextView) activity.findViewById(R.id.bannerCount)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.leftCount)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.rightCount)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.noticeCount)).getText().toString());
        FragmentManager previews = home.getChildFragmentManager();
        // Each of these five containers must hold a child fragment of the home fragment, not of
        // the activity.
        for (int container : new int[]{R.id.banner_frame_container, R.id.weather_container,
                R.id.left_frame_container, R.id.right_frame_container, R.id.bottom_container}) {
            assertNotNull(previews.findFragmentById(container));
        }

        assertOpens(activity, R.id.btnBanner, BannerFragment.class, "Banner Content");
        assertOpens(activity, R.id.btnLeftContent, LeftContentFragment.class, "Left Content");
        assertOpens(activity, R.id.btnRightContent, RightContentFragment.class, "Right Content");
        assertOpens(activity, R.id.btnClock, ClockFragment.class, "Clock");
        assertOpens(activity, R.id.btnWeather, WeatherFragment.class, "Weather");
        assertOpens(activity, R.id.btnRssFeed, RssFragment.class, "Rss Feed");
        // last: NoticeFragment toasts a failed sync with getContext(), null once it is replaced
        assertOpens(activity, R.id.btnNotice, NoticeFragment.class, "Notices");
    }

    @Test
    public void menuOpensAboutAndContactPages() {
        MainActivity activity = start();
        assertOpens(activity, R.id.menu_about, AboutFragment.class, "About");
        WebView about = activity.findViewById(R.id.web_view);
        assertNotNull(shadowOf(about).getLastLoadedUrl());
        assertOpens(activity, R.id.menu_contact, ContactFragment.class, "Contact");
        WebView contact = activity.findViewById(R.id.web_view);
        assertNotNull(shadowOf(contact).getLastLoadedUrl());
    }

    @Test
    public void restartDisplayPostsAndSaysTheOutcome() {
        MainActivity activity = start();
        // The reply is registered before the menu tap because the post goes out as soon as the
        // item is picked. The toast arrives asynchronously, hence the `waitFor`.
        answer("POST /post/restart/" + USER, "{\"uId\":\"" + USER + "\",\"restarts\":1,\"message\":\"restart requested\"}");
        menu(activity, R.id.menu_restart);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Display restart requested", ShadowToast.getTextOfLatestToast());

        // Clearing the last toast keeps the next `waitFor` from being satisfied by the success
        // message still on record.
        ShadowToast.reset();
        // A bare 500 status makes the toast carry the code, giving "Restart failed: 500".
        answer("POST /post/restart/" + USER, 500);
        menu(activity, R.id.menu_restart);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Restart failed: 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToSignIn() {
        // Seeding a user row makes the later null check prove that logout deleted it, not that it
        // was never there.
        dao().insertUser(new DBUserModel());
        MainActivity activity = start();
        menu(activity, R.id.menu_logout);

        // A fresh SharedPrefs over the application context reads what logout wrote: the logged-in
        // flag is off and the stored id is empty.
        SharedPrefs prefs = new SharedPrefs(app);
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getPreferences("id"));
        assertNull(dao().getuserDetails());
        // Logout both starts LoginActivity and finishes the main screen, so it is not left on the
        // back stack.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
