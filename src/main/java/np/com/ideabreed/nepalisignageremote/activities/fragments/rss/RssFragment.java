/*
 * Shows which of four news feeds is active for the current user, and opens the picker screen when
 * the add button is pressed. On creation, on pull to refresh and after a successful pick, it asks
 * the server for the user's saved feed. It then replaces the single local feed row with the first
 * result and starts that feed's download. A view-model list of stored rows drives the four status
 * indicators, and the indicator matching the row's type is set active. The database, preferences
 * and user id must be set in onActivityCreated before the first load.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.rss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.RssViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRss;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelRss;
import np.com.ideabreed.nepalisignageremote.activities.util.NewSDownload;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import retrofit2.Retrofit;

public class RssFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    SwipeRefreshLayout layout;
    FloatingActionButton addRss;
    TextView cnn_status, seto_status, nepali_status, english_status;
    /**
     * One instance, created in onCreateView, is changed and inserted again each time the server
     * returns a feed, instead of building a new row each time.
     */
    private DBRssModel dbRssModel;
    DBDataBase db;
    SharedPrefs prefs;
    String userId;
    /**
     * Holds the subscription for each getRss request so that onDestroyView can cancel any that are
     * still pending.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private RssViewModel mViewModel;

    public static RssFragment newInstance() {
        return new RssFragment();
    }

    @Override
    public void onRefresh() {
        loadRss();
        // The spinner is hidden after a fixed 2000 ms, whether or not the request started by
        // loadRss has finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Fetches the user's saved feed and turns the reply into a local row and a news download. This
     * depends on db, userId and dbRssModel, which are all set before the first call in
     * onActivityCreated.
     */
    private void loadRss() {

        Retrofit retrofit = BaseClassRss.getRetrofit();
        RemoteApiEnd remoteApiEnd = retrofit.create(RemoteApiEnd.class);
        // The request runs on the io scheduler, and its results are delivered on the main thread,
        // where onNext runs the database calls and the download.
        remoteApiEnd.getRss(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelRss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelRss> rss) {
                        // Only the first element is read, and the rest are ignored. An empty list,
                        // or a key matching none of the four cases, changes nothing.
                        if (rss.size() == 0) {
                            return;
                        }
                        // Each case deletes every stored feed row and then inserts one row with
                        // the server's user id and key, so the table holds just the latest choice.
                        // For example, a first item with key "cnn" leaves one row of type "cnn"
                        // and calls getCnnNews.
                        switch (rss.get(0).getRss()) {
                            case "bbc_nepali":
                                db.dbdao().deleteAllRss();
                                dbRssModel.setUserId(rss.get(0).getuId());
                                dbRssModel.setType(rss.get(0).getRss());
                                db.dbdao().insertAllRss(dbRssModel);
                                NewSDownload.getInstance().getBbcNepaliNews(getContext());
                                break;
                            case "bbc_english":
                                db.dbdao().deleteAllRss();
                                dbRssModel.setUserId(rss.get(0).getuId());
                                dbRssModel.setType(rss.get(0).getRss());
                                db.dbdao().insertAllRss(dbRssModel);
                                NewSDownload.getInstance().getBbcEnglishNews(getContext());
                                break;
                            case "cnn":
                                db.dbdao().deleteAllRss();
                                dbRssModel.setUserId(rss.get(0).getuId());
                                dbRssModel.setType(rss.get(0).getRss());
                                db.dbdao().insertAllRss(dbRssModel);
                                NewSDownload.getInstance().getCnnNews(getContext());
                                break;
                            case "setopati":
                                db.dbdao().deleteAllRss();
                                dbRssModel.setUserId(rss.get(0).getuId());
                                dbRssModel.setType(rss.get(0).getRss());
                                db.dbdao().insertAllRss(dbRssModel);
                                NewSDownload.getInstance().getSetoNews(getContext());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClick(View view) {
        // The request code 1 here must match the check in onActivityResult, or a completed pick
        // will not trigger a reload.
        startActivityForResult(new Intent(getContext(), AddRssActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload. A closed or failed picker returns RESULT_CANCELED and
        // is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadRss();
                // The "message" extra is always set by AddRssActivity on its RESULT_OK path, so
                // data is not null here.
                Toast.makeText(getContext(), data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_fragment, container, false);
        addRss = view.findViewById(R.id.btnAddRss);
        addRss.setOnClickListener(this);
        dbRssModel = new DBRssModel();
        layout = view.findViewById(R.id.swipe_rss);
        layout.setOnRefreshListener(this);
        cnn_status = view.findViewById(R.id.cnn_status);
        nepali_status = view.findViewById(R.id.bbc_np_status);
        english_status = view.findViewById(R.id.bbc_en_status);
        seto_status = view.findViewById(R.id.seto_status);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These fields must be assigned before loadRss runs below, because its onNext writes
        // through db and its request uses userId.
        db = DBDataBase.getInstance(getContext());
        prefs = new SharedPrefs(getContext());
        userId = prefs.getPreferences("id");
        mViewModel = ViewModelProviders.of(this).get(RssViewModel.class);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // callbacks never reach stale TextViews.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<List<DBRssModel>>() {
            @Override
            public void onChanged(@Nullable List<DBRssModel> dbRssModels) {
                // Every row resets all four indicators, so when several rows arrive the last one
                // with a known type wins. For example, rows of type "cnn" and then "setopati"
                // leave only seto_status active, and a row with an unknown type changes nothing.
                for (DBRssModel model : dbRssModels) {
                    if (model.getType().equals("cnn")) {
                        cnn_status.setBackground(getResources().getDrawable(R.drawable.active));
                        seto_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        nepali_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        english_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                    } else if (model.getType().equals("setopati")) {
                        cnn_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        seto_status.setBackground(getResources().getDrawable(R.drawable.active));
                        nepali_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        english_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                    } else if (model.getType().equals("bbc_nepali")) {
                        cnn_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        seto_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        nepali_status.setBackground(getResources().getDrawable(R.drawable.active));
                        english_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                    } else if (model.getType().equals("bbc_english")) {
                        cnn_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        seto_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        nepali_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        english_status.setBackground(getResources().getDrawable(R.drawable.active));
                    }
                }
            }
        });
        // The first load happens here, so the indicators reflect the server's choice as soon as
        // the screen opens.
        loadRss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling clear disposes any pending request so that onNext cannot run after the views are
        // gone. The container also stays usable for loads made if the view is created again.
        disposables.clear();
    }

}
