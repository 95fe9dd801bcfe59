/*
 * Fetches the left-panel content list for the stored user from the remote API, mirrors it into the
 * local database, and downloads any image files not yet on external storage. onCreateView reads
 * the user id, starts a sync, and links a ViewPager of tabbed pages to the tab layout. A
 * swipe-to-refresh gesture runs the same sync again. Each sync rebuilds the in-memory URL, name
 * and text lists and replaces every left row in the database. It then hands the lists to
 * downloadImageLeft, which counts finished files to decide when downloadStatusLeft becomes
 * "Downloaded".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.left;

import android.Manifest;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.left.LeftPageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.LeftRepo;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left.LeftContentViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelLeftContent;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

/**
 * Registers itself as the swipe layout's listener, so a pull-down gesture calls onRefresh.
 */
public class LeftContentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private LeftContentViewModel mViewModel;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPrefs prefs;
    String userId;
    TabLayout layout;
    List<ModelLeftContent> modelLeftContentList;
    /**
     * Full download URLs, one per item that has an image, in the same order as fileNameLeft.
     */
    List<String>imageUrlLeft;
    List<String>textDataLeft;
    /**
     * Bare file names taken from each image path; entry i is the name under which URL i is saved.
     */
    List<String>fileNameLeft;
    /**
     * Holds only the id of the download started last, because each new download overwrites it.
     */
    int downloadId;
    /**
     * Stays null while a sync's files are incomplete, and becomes "Downloaded" once every image is
     * on disk.
     */
    String downloadStatusLeft;
    /**
     * Serves only as a counter: one placeholder entry is added for each image that is found on
     * disk or finishes downloading.
     */
    List<String>sizeofFileLeft;
    String storagePath;
    /**
     * Scratch value that is rewritten for every item while the database rows are built.
     */
    String storageFileNameLeft;
    DBDataBase db;
    /**
     * A single row object that is refilled with each item's values just before each insert call.
     */
    DBLeftModel dbLeftModel;
    Application application;
    LeftRepo repo;
    /**
     * Collects the sync subscriptions so they can be cancelled together when the view is
     * destroyed.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public static LeftContentFragment newInstance() {
        return new LeftContentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.left_content_fragment, container, false);

        prefs = new SharedPrefs(getContext());
        db = DBDataBase.getInstance(getContext());
        // The id must be read before loadleftContent below, which sends it with the request.
        userId = prefs.getPreferences("id");
        // Downloads are saved into this folder, and the database rows record paths inside it.
        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/IdeaBreedRemote/";
        // The lists are created here, before the first sync clears and fills them.
        imageUrlLeft = new ArrayList<>();
        textDataLeft = new ArrayList<>();
        fileNameLeft = new ArrayList<>();
        sizeofFileLeft = new ArrayList<>();
        dbLeftModel = new DBLeftModel();
        layout = view.findViewById(R.id.tab_layout_left);
        layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Results are delivered later on the main thread, so the swipe layout and pager set up
        // below are already in place when they arrive.
        loadleftContent();

        swipeRefreshLayout = view.findViewById(R.id.left_swipe_content);
        swipeRefreshLayout.setOnRefreshListener(this);
        final ViewPager viewPager = view.findViewById(R.id.view_pager_left);
        // The page count is taken from the tabs already in the tab layout at this moment.
        LeftPageAdapter pageAdapter = new LeftPageAdapter(getFragmentManager(),layout.getTabCount());
        viewPager.setAdapter(pageAdapter);
        // Swiping pages moves the selected tab, and the listener below moves the pager when a tab
        // is tapped; together they keep both in step.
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
     * Runs one sync. The request runs off the main thread; the response is then used to refill the
     * lists, rewrite the left table and start downloads, in that order.
     */
    public void loadleftContent(){

            Log.d("USERID", "loadleftContent: userId"+userId);
            // Asks for items of kind "image" for the current user; work runs on the io scheduler
            // and results come back on the main thread.
            BaseClassLeft.getRetrofit().create(RemoteApiEnd.class).getAllItems("image",userId)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ModelLeftContent>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription here lets onDestroyView cancel a request
                            // that is still in flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<ModelLeftContent> modelLeftContents) {

                            // A null response empties the left table and starts no downloads.
                            if(modelLeftContents==null){
                                Log.d("LEFT", "onResponse: data"+ new Gson().toJson(modelLeftContents));
                                db.dbdao().deleteAllLeft();
                            }else{


                                Log.d("LEFT", "onResponse: data"+ new Gson().toJson(modelLeftContents));
                                // Each sync starts the lists and the status afresh.
                                imageUrlLeft.clear();
                                textDataLeft.clear();
                                fileNameLeft.clear();
                                sizeofFileLeft.clear();
                                downloadStatusLeft = null;
                                // Only items with an image add to both imageUrlLeft and
                                // fileNameLeft, which keeps the two lists index-aligned; items
                                // with text add to textDataLeft.
                                for(int i=0;i<modelLeftContents.size();i++){
                                    if(modelLeftContents.get(i).getImage()!=null){
                                        imageUrlLeft.add(ConstantData.imagePath+modelLeftContents.get(i).getImage());
                                        // The name is whatever follows the last slash, trimmed:
                                        // "media/left/pic.jpg " gives "pic.jpg". With no slash,
                                        // lastIndexOf gives -1, so the whole trimmed path is used.
                                        fileNameLeft.add(modelLeftContents.get(i).getImage().substring(modelLeftContents.get(i).getImage().lastIndexOf("/")+1).trim());
                                    }
                                    if(modelLeftContents.get(i).getText()!=null){

                                        textDataLeft.add(modelLeftContents.get(i).getText());
                                    }
                                }

                                /**this code is to remove all item in database*/
                                db.dbdao().deleteAllLeft();
                                // An item with an image is stored as a file row even if it also
                                // has text; an item with neither is not stored.
                                for(ModelLeftContent modelLeftContent:modelLeftContents){

                                    if(modelLeftContent.getImage()!=null){
                                        storageFileNameLeft = modelLeftContent.getImage().substring(modelLeftContent.getImage().lastIndexOf("/")+1).trim();
                                        // The stored path is built the same way the downloader
                                        // builds its target, so the row points at the file once it
                                        // arrives.
                                        dbLeftModel.setFilePath(storagePath+storageFileNameLeft);
                                        dbLeftModel.setFileId(modelLeftContent.getId());
                                        dbLeftModel.setFileName(storageFileNameLeft);
                                        dbLeftModel.setTimeDuration(modelLeftContent.getTime());
                                        dbLeftModel.setEffectType(modelLeftContent.getEffect());
                                        dbLeftModel.setFileType(modelLeftContent.getType());
                                        dbLeftModel.setFit(modelLeftContent.getFit());
                                        db.dbdao().insertAllLeft(dbLeftModel);
                                        Log.d("DBLEFT", "onResponse: inserted into banner");

                                    }else if(modelLeftContent.getText()!=null){
                                        // A text row keeps its text in the file-name column and
                                        // leaves the path empty.
                                        storageFileNameLeft="";
                                        dbLeftModel.setFilePath("");
                                        dbLeftModel.setFileId(modelLeftContent.getId());
                                        dbLeftModel.setFileName(modelLeftContent.getText());
                                        dbLeftModel.setTimeDuration(modelLeftContent.getTime());
                                        dbLeftModel.setEffectType(modelLeftContent.getEffect());
                                        dbLeftModel.setFileType(modelLeftContent.getType());
                                        dbLeftModel.setFit(modelLeftContent.getFit());
                                        db.dbdao().insertAllLeft(dbLeftModel);
                                        Log.d("DBLEFT", "onResponse: inserted into banner");
                                    }
                                }

                                // Downloads start only after the table has been rewritten and the
                                // lists are filled for this response.
                                downloadImageLeft();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the user only sees a toast; the lists, the table and the
                            // download status are left as they were.
                            Toast.makeText(getContext(), "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


    }


    /**
     * Makes sure every URL in imageUrlLeft has a file in storagePath. Files already present are
     * counted at once; missing ones are fetched asynchronously and counted on completion.
     */
    private void downloadImageLeft(){

        // The downloader is initialised on every call, before any request is built.
        PRDownloader.initialize(getContext());

        // With no images there is nothing to wait for, so the status is set at once.
        if (imageUrlLeft.size()<=0){



            downloadStatusLeft="Downloaded";

        }else{
            for(int i=0;i<imageUrlLeft.size();i++) {

                // Presence is judged by file name alone; a file that already exists with that name
                // is not fetched again.
                File downloadedFile = new File(storagePath+fileNameLeft.get(i));
                if(downloadedFile.exists()){
                    Log.d("DOWNLEFT", "downloadImageLeft: Image Already Downloaded");
                    sizeofFileLeft.add("a");
                    // Example: with 3 images of which 2 are on disk, the loop brings the count to
                    // 2, and the third completion brings it to 3, which equals the size and sets
                    // the status.
                    if(sizeofFileLeft.size()==imageUrlLeft.size()) {
                        downloadStatusLeft = "Downloaded";
                        Log.d("DOWNLEFT", "downloadImageBanner: Banner"+downloadStatusLeft);
                    }
                }else{

                    // The inner listener needs a final copy of the loop index to log the right
                    // name.
                    final int finalI = i;
                    // Each file is saved into storagePath under fileNameLeft.get(i), the same name
                    // the existence check and the database row use.
                    downloadId = PRDownloader.download(imageUrlLeft.get(i),storagePath,fileNameLeft.get(i))
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                    Log.d("GALLE", "downloading.."+fileNameLeft.get(finalI));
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
                                    // Only successful completions add to the count, so one failed
                                    // download keeps the status null until a later sync.
                                    sizeofFileLeft.add("a");
                                    if(sizeofFileLeft.size()==imageUrlLeft.size()) {
                                        downloadStatusLeft = "Downloaded";
                                        Log.d("DOWNLOADSTAT", "Left: " + downloadStatusLeft);

                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // A failure is only logged with its connection and server
                                    // flags; nothing is retried.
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
        Toast.makeText(getContext(),"refreshed",Toast.LENGTH_SHORT).show();
        loadleftContent();

        // After 2000 ms the spinner is turned off, whether or not the response has arrived yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(false);
            }
        },2000);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A sync still running ends with the view; the next view starts a new one.
        disposables.clear();
    }

    private void checkPermission(){
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }
        });
    }


}
