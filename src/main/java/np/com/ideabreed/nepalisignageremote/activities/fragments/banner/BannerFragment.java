/*
 * Syncs the user's banner items from a web service into the local banner table, downloads their
 * image files to a folder on external storage, and hosts a tabbed ViewPager of banner pages.
 * loadBanner runs when the view is created and on each swipe. It asks for permissions, requests
 * the item list, clears and refills the in-memory lists and the table, and then reaches
 * downloadImageBanner, either directly or from the permission callback through the
 * downloadsWaiting flag. downloadImageBanner skips files already on disk and counts finished files
 * in sizeOfFileBanner. When that count reaches the number of URLs, downloadStatusBanner becomes
 * "Downloaded". Subscriptions go into a CompositeDisposable, which onDestroyView clears.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.banner;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.banner.BannerPageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.BannerRepo;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelBanner;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

public class BannerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Its tab count, set by the layout, sizes the page adapter.
     */
    TabLayout layout;
    BannerRepo repo;
    String userId;
    SharedPrefs prefs;
    /**
     * Ends with "/", so file names are appended directly for both the download target and the
     * stored filePath.
     */
    String storagePath;
    /**
     * Holds the id of the most recently started download; each loop iteration overwrites it.
     */
    int downloadId;
    DBDataBase db;
    List<ModelBanner> modelBannerList;
    /**
     * One instance is reused for every inserted row; each item overwrites all its fields before
     * insert.
     */
    DBBannerModel dbBannerModel;
    /**
     * Index-aligned with fileNameBanner: both gain an entry only for items with a non-null image,
     * so entry i of each describes the same file.
     */
    List<String> imageUrlBanner;
    /**
     * Collects the text of every item that has one, including items that also have an image.
     */
    List<String> textDataBanner;
    /**
     * Holds bare file names; an image path "media/banner/sale.jpg" gives "sale.jpg", which is
     * joined to storagePath.
     */
    List<String> fileNameBanner;
    /**
     * Used as a counter: one "a" is added for each file found on disk or finished downloading, and
     * its size is compared with imageUrlBanner's.
     */
    List<String> sizeOfFileBanner;
    /**
     * downloadStatusBanner is null from the start of a sync until every listed file is present,
     * and then holds "Downloaded".
     */
    String storageFileNameBanner, downloadStatusBanner;
    /**
     * True while the synced files wait for storage permission; onPermissionsChecked then starts
     * their downloads.
     */
    boolean downloadsWaiting;
    /**
     * onSubscribe adds each banner subscription here, so onDestroyView can cancel it.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    SwipeRefreshLayout bannerSwipe;
    Application application;
    public static BannerFragment newInstance() {
        return new BannerFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {

        View view = inflater.inflate(R.layout.banner_fragment, container, false);
        // prefs, userId, db and the lists must be set before loadBanner below, because it and its
        // callbacks use them.
        prefs = new SharedPrefs(getContext());
        userId = prefs.getPreferences("id");
        db = DBDataBase.getInstance(getContext());
        dbBannerModel = new DBBannerModel();
        imageUrlBanner = new ArrayList<>();
        textDataBanner = new ArrayList<>();
        fileNameBanner = new ArrayList<>();
        sizeOfFileBanner = new ArrayList<>();
        // Resolves to the external storage root followed by "/IdeaBreedRemote/", for example
        // "<root>/IdeaBreedRemote/sale.jpg" for a file named "sale.jpg".
        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IdeaBreedRemote/";
        Log.d("STPATH", "onCreateView: " + storagePath);
        // Starts a sync while the view is still being built; the results go to the database and to
        // disk, not to views.
        loadBanner();
        bannerSwipe = view.findViewById(R.id.banner_swipe);
        bannerSwipe.setOnRefreshListener(this);
        layout = view.findViewById(R.id.tab_layout_banner);
        layout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPager viewPager = view.findViewById(R.id.view_pager_banner);
        BannerPageAdapter adapter = new BannerPageAdapter(getFragmentManager(), layout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping pages selects the matching tab, and the listener below moves the pager when a
        // tab is tapped, so the two stay in step.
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

    /**
     * Requests the "image" banners for the stored user id, rebuilds the banner table from the
     * response, then starts the downloads once storage permission is granted.
     */
    public void loadBanner() {
        // The permission prompt and the network request run concurrently. If permission is granted
        // first, the response sees it and downloads directly. If the response comes first without
        // permission, it sets downloadsWaiting and the permission callback downloads.
        checkPermission();

        // Requests the item list for type "image" and the stored user id.
        Observable<List<ModelBanner>> listObservable = BaseClassBanner
                .getRetrofit()
                .create(RemoteApiEnd.class)
                .getAllItemsBanner("image", userId);
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelBanner>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelBanner> modelBannerList) {
                        // A null list empties the table but leaves the in-memory lists and status
                        // from the previous sync as they were.
                        if (modelBannerList==null){
                            Log.d("BANNER", "onResponse: data" + new Gson().toJson(modelBannerList));
                            db.dbdao().deleteAllBanner();
                        }
                        else {
                            // Each sync starts the lists and the status afresh.
                            imageUrlBanner.clear();
                            textDataBanner.clear();
                            fileNameBanner.clear();
                            sizeOfFileBanner.clear();
                            downloadStatusBanner = null;
                            for (int i = 0; i < modelBannerList.size(); i++) {
                                if (modelBannerList.get(i).getImage() != null) {
                                    imageUrlBanner.add(ConstantData.imagePath + modelBannerList.get(i).getImage());
                                    // The name is the part after the last "/", trimmed, which is
                                    // the same rule used for the stored file name below.
                                    fileNameBanner.add(modelBannerList.get(i).getImage().substring(modelBannerList.get(i).getImage().lastIndexOf("/") + 1).trim());
                                }
                                if (modelBannerList.get(i).getText() != null) {
                                    textDataBanner.add(modelBannerList.get(i).getText());
                                }
                            }
                            // The table is emptied before reinsertion, so after the loop it holds
                            // exactly the rows built from this response.
                            db.dbdao().deleteAllBanner();
                                for (ModelBanner modelBanner : modelBannerList) {
                                    // Items with an image get a row with a disk path. Items with
                                    // only text get a row with an empty path and the text as
                                    // fileName. Items with neither get no row.
                                    if (modelBanner.getImage() != null) {
                                        storageFileNameBanner = modelBanner.getImage().substring(modelBanner.getImage().lastIndexOf("/") + 1).trim();
                                        dbBannerModel.filePath = storagePath + storageFileNameBanner;
                                        dbBannerModel.fileId = modelBanner.getId();
                                        dbBannerModel.fileName = storageFileNameBanner;
                                        dbBannerModel.timeDuration = modelBanner.getTime();
                                        dbBannerModel.effectType = modelBanner.getEffect();
                                        dbBannerModel.fileType = modelBanner.getType();
                                        dbBannerModel.fit = modelBanner.getFit();
                                        db.dbdao().insertAllBanner(dbBannerModel);
                                        Log.d("DBBANNER", "onResponse: inserted into banner");

                                    } else if (modelBanner.getText() != null) {
                                        storageFileNameBanner = "";
                                        dbBannerModel.filePath = "";
                                        dbBannerModel.fileId = modelBanner.getId();
                                        dbBannerModel.fileName = modelBanner.getText();
                                        dbBannerModel.timeDuration = modelBanner.getTime();
                                        dbBannerModel.effectType = modelBanner.getEffect();
                                        dbBannerModel.fileType = modelBanner.getType();
                                        dbBannerModel.fit = modelBanner.getFit();
                                        db.dbdao().insertAllBanner(dbBannerModel);
                                        Log.d("DBBANNER", "onResponse: inserted into banner");
                                    }
                                }
                                // Downloads start only after every row has been inserted, and
                                // without storage permission they wait for onPermissionsChecked.
                                downloadsWaiting = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
                                if (!downloadsWaiting) {
                                    downloadImageBanner();
                                }
                            }
                        }
                    @Override
                    public void onError(Throwable e) {
                        // Request failures show their message in a short toast; the table and
                        // lists are left unchanged.
                        Toast.makeText(getContext(), "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
            }

    /**
     * Asks for storage and network permissions through Dexter. Once they are granted, the
     * downloads that waited for them start.
     */
    private void checkPermission() {
        // Needs an attached activity, because the prompt is shown through getActivity().
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Nothing starts unless every permission is granted and a sync is waiting.
                        // If permission is denied, the files stay waiting until a later sync or
                        // callback. The flag is cleared before downloading, so a repeated callback
                        // does not start the same downloads twice.
                        if (report.areAllPermissionsGranted() && downloadsWaiting) {
                            downloadsWaiting = false;
                            downloadImageBanner();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                })
                .check();
    }

    private void downloadImageBanner() {
        // The downloader is initialised on every call, before any download is started.
        PRDownloader.initialize(getContext());
        // With no image URLs there is nothing to fetch, so the status is set at once.
        if (imageUrlBanner.size() <= 0) {
            downloadStatusBanner = "Downloaded";
        } else {
            for (int i = 0; i < imageUrlBanner.size(); i++) {
                // A file with this name already in the folder counts as done without being fetched
                // again. Example: with three URLs of which two exist, the loop leaves the counter
                // at 2, and the third completion makes it 3, which equals 3 and sets "Downloaded".
                File file = new File(this.storagePath + fileNameBanner.get(i));
                if (file.exists()) {
                    Log.d("DOWNBANNER", "downloadImageBanner: Image Already Downloaded");
                    sizeOfFileBanner.add("a");
                    if (sizeOfFileBanner.size() == imageUrlBanner.size()) {
                        downloadStatusBanner = "Downloaded";
                        Log.d("DOWNBANNER", "downloadImageBanner: Banner" + downloadStatusBanner);
                    }
                } else {
                    // Copied into an effectively final local so the start listener can log the
                    // matching file name.
                    int finalI = i;
                    // Saves to storagePath under the same name that the existence check and the
                    // stored filePath use.
                    downloadId = PRDownloader.download(imageUrlBanner.get(i), storagePath, fileNameBanner.get(i))
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                    Log.d("GALLE", "downloading.." + fileNameBanner.get(finalI));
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
                            }).start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    Log.d("GALLE", "downloaded.");
                                    // Only completions add to the counter. A failed download adds
                                    // nothing, so the status stays null for this sync.
                                    sizeOfFileBanner.add("a");
                                    if (sizeOfFileBanner.size() == imageUrlBanner.size()) {
                                        downloadStatusBanner = "Downloaded";
                                        Log.d("DOWNLOADSTAT", "Right: " + downloadStatusBanner);
                                    }
                                }

                                @Override
                                public void onError(Error error) {
                                    // Failures are logged only; the file is tried again by the
                                    // next sync, because it is still missing from disk.
                                    Log.d("ERROR", "onError: connection error " + error.isConnectionError());
                                    Log.d("ERROR", "onError: server error " + error.isServerError());
                                    Log.d("PATH", "onError: url " + db.dbdao().getAllBanner().get(0).getFilePath());
                                }
                            });
                }
            }


        }
    }


    @Override
    public void onRefresh() {
        // Runs the whole sync again, including the permission check and the table rebuild.
        loadBanner();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner is hidden after a fixed 2000 ms, independent of the sync's progress.
                bannerSwipe.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A sync still running ends with the view; the next view starts a new one.
        disposables.clear();
    }


}
