/*
 * Hosts the right-side tab bar and view pager. Each time its view is created, or the user pulls to
 * refresh, it fetches the user's image entries from the remote API, replaces the local
 * right-content table with them and downloads any image not yet in the storage folder.
 * loadDataRight runs the request on the io scheduler and delivers results on the main thread. Its
 * onNext fills the URL and file-name lists, writes the rows, then calls downloadImagesRight, which
 * counts files present to set downloadStatusRight. The subscription goes into disposables and the
 * refresh's delayed callback into handler; onDestroyView clears both.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.right;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.right.RightPageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.RightRepo;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.right.RightContentViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRight;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelRightContent;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

@SuppressLint("NonConstantResourceId")
public class RightContentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RightContentViewModel mViewModel;
    TabLayout layout;
    RightRepo repo;
    Application application;
    List<String> textDataRight;
    /**
     * imageUrlRight and fileNameRight are filled in step, so index i of one names the file at
     * index i of the other; downloadImagesRight relies on that pairing.
     */
    List<String> imageUrlRight;
    List<String> fileNameRight;
    /**
     * Used only as a counter of images known to be on disk. Its entries are the placeholder "a",
     * and its size reaching imageUrlRight's size marks the set complete.
     */
    List<String> sizeofFileRight;
    /**
     * Holds the id of the most recently started download only; each loop pass overwrites it.
     */
    int downloadId;
    /**
     * Ends with a slash so a bare file name can be appended, e.g. root + "/IdeaBreedRemote/" +
     * "pic.jpg".
     */
    String storagePath;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPrefs prefs;
    DBDataBase db;
    List<ModelRightContent> modelRightContents;
    /**
     * One instance is reused for every insert, so each branch in onNext sets every field again
     * before inserting, so no value is carried over from the previous row.
     */
    DBRightModel dbRightModel;
    /**
     * Stays null until every image from the latest sync is on disk, then becomes "Downloaded";
     * onNext resets it to null at the start of each non-null sync.
     */
    String downloadStatusRight;
    String storageFileNameRight;
    String userId;
    /**
     * Holds the request subscription so onDestroyView can cancel a sync whose results would
     * otherwise reach a destroyed view.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    // Posts the delayed end of a refresh, so onDestroyView can cancel it.
    Handler handler = new Handler();


    public static RightContentFragment newInstance() {
        return new RightContentFragment();
    }

    @SuppressLint("NonConstantResourceId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.right_content_fragment, container, false);
        layout = view.findViewById(R.id.tab_layout_right);
        layout.setTabGravity(TabLayout.GRAVITY_FILL);
        swipeRefreshLayout = view.findViewById(R.id.swipe_right);
        swipeRefreshLayout.setOnRefreshListener(this);
        prefs = new SharedPrefs(getContext());
        db = DBDataBase.getInstance(getContext());
        // The stored "id" preference is the user id sent with every request in loadDataRight.
        userId = prefs.getPreferences("id");
        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IdeaBreedRemote/";
        imageUrlRight = new ArrayList<>();
        textDataRight = new ArrayList<>();
        fileNameRight = new ArrayList<>();
        sizeofFileRight = new ArrayList<>();
        dbRightModel = new DBRightModel();
        // Starts the sync before the pager is built; the results arrive later on the main thread
        // and touch only the lists, the database and the downloads, not the views.
        loadDataRight();
        ViewPager viewPager = view.findViewById(R.id.view_pager_right);
        // The pager gets the tab count from the layout, so it has one page per tab declared in
        // XML.
        RightPageAdapter adapter = new RightPageAdapter(getFragmentManager(), layout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener and the tab listener below keep the tab bar and the pager in sync in both
        // directions: swiping selects the tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
        layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    @SuppressLint("CheckResult")
    private void loadDataRight() {
        // Asks for "image" items of this user; subscribeOn(io) keeps the network call off the main
        // thread, and observeOn(mainThread) means onNext, including its database calls, runs on
        // the main thread.
        BaseClassRight.getRetrofit().create(RemoteApiEnd.class).getAllItemsRight("image", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelRightContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelRightContent> modelRightContents) {
                        // A null response empties the table and starts no downloads; the lists and
                        // downloadStatusRight keep their previous values.
                        if (modelRightContents == null) {
                            Log.d("RIGHT", "onNext: DATA" + new Gson().toJson(modelRightContents));
                            db.dbdao().deleteAllRight();

                        } else {
                            // Each sync starts the lists and the status afresh.
                            imageUrlRight.clear();
                            textDataRight.clear();
                            fileNameRight.clear();
                            sizeofFileRight.clear();
                            downloadStatusRight = null;
                            // Example: entries [image "up/x/pic.jpg", text "Hi"] give
                            // imageUrlRight [imagePath + "up/x/pic.jpg"], fileNameRight
                            // ["pic.jpg"] and textDataRight ["Hi"]. An entry with both fields
                            // lands in both lists.
                            for (int i = 0; i < modelRightContents.size(); i++) {
                                if (modelRightContents.get(i).getImage() != null) {
                                    imageUrlRight.add(ConstantData.imagePath + modelRightContents.get(i).getImage());
                                    // Keeps the part after the last slash; with no slash
                                    // lastIndexOf gives -1, so the whole trimmed path is the name.
                                    fileNameRight.add(modelRightContents.get(i).getImage().substring(modelRightContents.get(i).getImage().lastIndexOf("/") + 1).trim());
                                }
                                if (modelRightContents.get(i).getText() != null) {
                                    textDataRight.add(modelRightContents.get(i).getText());
                                }
                            }
                            // Clearing before inserting makes the table mirror exactly the latest
                            // response, so entries gone from the server disappear locally.
                            db.dbdao().deleteAllRight();
                            for (ModelRightContent content : modelRightContents) {
                                // Image takes precedence: an entry with both an image and text is
                                // stored as an image row and its text is not stored; entries with
                                // neither are skipped.
                                if (content.getImage() != null) {
                                    storageFileNameRight = content.getImage().substring(content.getImage().lastIndexOf("/") + 1).trim();
                                    // Same folder and name that downloadImagesRight saves to, so
                                    // the row points at the downloaded file.
                                    dbRightModel.setFilePath(storagePath + storageFileNameRight);
                                    dbRightModel.setFileId(content.getId());
                                    dbRightModel.setFileName(storageFileNameRight);
                                    dbRightModel.setFileType(content.getType());
                                    dbRightModel.setEffectType(content.getEffect());
                                    dbRightModel.setFit(content.getFit());
                                    dbRightModel.setTimeDuration(content.getTime());
                                    db.dbdao().insertAllRight(dbRightModel);
                                    Log.d("DBRIGHT", "onResponse: right content inserted into db");
                                } else if (content.getText() != null) {
                                    storageFileNameRight = "";
                                    dbRightModel.setFilePath("");
                                    dbRightModel.setFileId(content.getId());
                                    dbRightModel.setFileName(content.getText());
                                    dbRightModel.setFileType(content.getType());
                                    dbRightModel.setEffectType(content.getEffect());
                                    dbRightModel.setFit(content.getFit());
                                    dbRightModel.setTimeDuration(content.getTime());
                                    db.dbdao().insertAllRight(dbRightModel);
                                    Log.d("DBRIGHT", "onResponse: right content inserted into db");

                                }

                            }
                            // Runs only after all rows are written, using the lists rebuilt above.
                            downloadImagesRight();

                        }
                        Log.d("RIGHT", "onNext: data" + new Gson().toJson(modelRightContents));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; since clearing happens in onNext, the
                        // lists and the table keep the previous sync's data.
                        Toast.makeText(getContext(), "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void downloadImagesRight() {
        PRDownloader.initialize(getContext());
        // With no images there is nothing to wait for, so the set is marked complete at once.
        if (imageUrlRight.size() <= 0) {
            downloadStatusRight = "Downloaded";
        } else {
            for (int i = 0; i < imageUrlRight.size(); i++) {
                // Presence is judged by file name alone, so any existing file with that name
                // counts as downloaded and is not fetched again.
                if (new File(storagePath + fileNameRight.get(i)).exists()) {
                    Log.d("DOWNRIGHT", "downloadImagesRight: Image Already Downloaded");
                    sizeofFileRight.add("a");
                    // Checked after every count so that whichever image is counted last, on disk
                    // or downloaded, sets the status. Example: 3 images, 2 already present, status
                    // flips when the third download completes.
                    if (sizeofFileRight.size() == imageUrlRight.size()) {
                        downloadStatusRight = "Downloaded";
                        Log.d("DOWNRIGHT", "downloadImageBanner: Banner" + downloadStatusRight);
                    }
                } else {
                    // The anonymous listener can only capture an effectively final copy of the
                    // loop index.
                    final int finalI = i;
                    downloadId = PRDownloader.download(imageUrlRight.get(i), storagePath, fileNameRight.get(i))
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                    Log.d("GALLE", "downloading.." + fileNameRight.get(finalI));
                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {

                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {

                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    Log.d("GALLE", "downloaded.");
                                    // Completions arrive as callbacks after the loop has ended;
                                    // the status is set only when each image has either existed or
                                    // completed, so one failed download leaves it null.
                                    sizeofFileRight.add("a");
                                    if (sizeofFileRight.size() == imageUrlRight.size()) {
                                        downloadStatusRight = "Downloaded";
                                        Log.d("DOWNLOADSTAT", "Right: " + downloadStatusRight);
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    Log.d("ERROR", "onError: connection error " + error.isConnectionError());
                                    Log.d("ERROR", "onError: server error " + error.isServerError());
                                }
                            });
                }

            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after a fixed 2000 ms whether or not the sync has finished; the
        // posted runnable goes through handler so onDestroyView can drop it.
        loadDataRight();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), "Refreshing...", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A sync still running and the refresh's delayed end go with the view.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
