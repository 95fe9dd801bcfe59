/*
 * Supplies the right-side tab pages. It creates a fresh fragment for tabs 0, 1 and 2 and reports
 * the tab count given to its constructor.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.right;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightImageFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightTextFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightVideoFragment;

public class RightPageAdapter extends FragmentStatePagerAdapter {

    private int noOfTabs;

    public RightPageAdapter(FragmentManager fm, int noOfTabs) {
        super(fm);
        this.noOfTabs = noOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // 0 gives images, 1 videos and 2 text; any other position returns null.
        switch (position) {
            case 0:
                return new RightImageFragment();
            case 1:
                return new RightVideoFragment();
            case 2:
                return new RightTextFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return noOfTabs;
    }
}
