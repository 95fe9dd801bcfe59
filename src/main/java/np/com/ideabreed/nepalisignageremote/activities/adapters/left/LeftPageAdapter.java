/*
 * Supplies pages for the left-content pager. Index 0 gives a new image-list fragment, 1 a video
 * list and 2 a text list. FragmentStatePagerAdapter may destroy off-screen pages and ask for them
 * again, so each call builds a fresh fragment.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.left;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftImageFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftTextFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftVideoFragment;

public class LeftPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Set by the caller. getItem only has fragments for indices 0 to 2, so any index above that
     * gets null.
     */
    private int noOfTabs;

    public LeftPageAdapter(FragmentManager fm, int noOfTabs) {
        super(fm);
        this.noOfTabs = noOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LeftImageFragment();
            case 1:
                return new LeftVideoFragment();
            case 2:
                return new LeftTextFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return noOfTabs;
    }
}
