/*
 * Builds the home dashboard of the remote. When the view is created, it reads row counts for
 * banners, left content, right content and notices from the local database into four labels. It
 * then embeds five preview fragments in their containers and registers itself as the click
 * listener on seven cards. A card click replaces the activity's frame_container with the matching
 * editor fragment and sets the title bar through MainActivity. The counts and previews are set
 * once per created view, so they change only when the view is built again.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.MainActivity;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.fragments.banner.BannerFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.clock.ClockFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.left.LeftContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.preview.PreviewBanner;
import np.com.ideabreed.nepalisignageremote.activities.fragments.preview.PreviewLeft;
import np.com.ideabreed.nepalisignageremote.activities.fragments.preview.PreviewRight;
import np.com.ideabreed.nepalisignageremote.activities.fragments.preview.PreviewRss;
import np.com.ideabreed.nepalisignageremote.activities.fragments.preview.PreviewWeather;
import np.com.ideabreed.nepalisignageremote.activities.fragments.right.RightContentFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.rss.RssFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.HomeViewModel;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Scoped to this fragment and obtained in onActivityCreated, after the view has been built.
     */
    private HomeViewModel mViewModel;
    SwipeRefreshLayout layout;
    MaterialCardView weather, rss, clock, right;
    TextView clockType, rssType;
    MaterialCardView left,banner, notices;
    DBDataBase db;
    TextView leftValue, rightValue, bannerValue, noticeCount;
    ActionBar actionBar;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.home_fragment, container, false);
        // Shared database handle used by loadData, so it must be set before loadData runs.
        db=DBDataBase.getInstance(getContext());

        bannerValue=v.findViewById(R.id.bannerCount);
        leftValue=v.findViewById(R.id.leftCount);
        rightValue=v.findViewById(R.id.rightCount);
        noticeCount=v.findViewById(R.id.noticeCount);
        banner=v.findViewById(R.id.btnBanner);
        left=v.findViewById(R.id.btnLeftContent);
        right=v.findViewById(R.id.btnRightContent);
        clock=v.findViewById(R.id.btnClock);
        weather=v.findViewById(R.id.btnWeather);
        rss=v.findViewById(R.id.btnRssFeed);
        notices=v.findViewById(R.id.btnNotice);
        // All seven cards share this one listener, and onClick tells them apart by reference.
        banner.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        clock.setOnClickListener(this);
        weather.setOnClickListener(this);
        rss.setOnClickListener(this);
        notices.setOnClickListener(this);
        // The queries run synchronously here, before the view is returned, so the counts show the
        // tables as they are at creation.
        loadData();

        setPreview();
        return v;
    }

    /**
     * Each count is the size of the full list a query returns: three banner rows, for example,
     * give "3". String.valueOf matters because setText with a bare int would look the number up as
     * a string resource id.
     */
    private void loadData() {
        bannerValue.setText(String.valueOf(db.dbdao().getAllBanner().size()));
        leftValue.setText(String.valueOf(db.dbdao().getAllLeftContent().size()));
        rightValue.setText(String.valueOf(db.dbdao().getAllRight().size()));
        noticeCount.setText(String.valueOf(db.dbdao().getAllNoticeCount().size()));
    }

    /**
     * These are five separate transactions on the child fragment manager, so the previews live and
     * die with this fragment. Because replace drops whatever a container held, calling this again
     * does not stack previews.
     */
    private void setPreview() {
        getChildFragmentManager().beginTransaction().replace(R.id.banner_frame_container,new PreviewBanner()).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.weather_container,new PreviewWeather()).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.left_frame_container,new PreviewLeft()).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.right_frame_container,new PreviewRight()).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.bottom_container,new PreviewRss()).commit();

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the main thread's looper, so the indicator is cleared there 2000
        // ms after the toast.
        Toast.makeText(getContext(), "Refresh", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than these seven fields do nothing.
        if (v==left){
            // This uses the manager that holds this fragment, so the new fragment takes
            // frame_container in the activity. With no back stack entry, Back does not return here
            // through the fragment stack.
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new LeftContentFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Left Content");
        }else if (v==banner){
            // Each branch needs the host activity to be a MainActivity, and requireNonNull throws
            // if the fragment is detached when the click arrives.
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new BannerFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Banner Content");
        }else if (v==right){
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new RightContentFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Right Content");
        }else if (v==clock){
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new ClockFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Clock");
        }else if (v==weather){
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new WeatherFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Weather");
        }else if (v==rss){
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new RssFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Rss Feed");
        }else if (v==notices){
            getFragmentManager().beginTransaction().replace(R.id.frame_container,new NoticeFragment()).commit();
            ((MainActivity)Objects.requireNonNull(getActivity())).setTitleBar("Notices");
        }
    }
}
