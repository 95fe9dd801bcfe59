/*
 * Supplies the banner screen's pager with a new fragment for each tab: images at position 0,
 * videos at 1 and text at 2. The tab count comes from the caller, and any position outside 0 to 2
 * gets null instead of a fragment.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.banner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerImageFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerTextFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerVideoFragment;

public class BannerPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Returned by getCount as the number of pages; in getItem, only positions 0, 1 and 2 map to a
     * fragment.
     */
    private int noOfTabs;
    public BannerPageAdapter(FragmentManager fm,int noOfTabs) {
        super(fm);
        this.noOfTabs = noOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new BannerImageFragment();
            case 1:
               return new BannerVideoFragment();
            case 2:
                return new BannerTextFragment();
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return this.noOfTabs;
    }
}
