/*
 * Fetches headlines from one of four news feeds and stores them in the local database as a single
 * line of text. Each public method opens the database and reads the current RSS rows on the
 * calling thread. It then runs a Retrofit request on the IO scheduler and handles the result on
 * the Android main thread. On success, the items of the first feed entry are joined into one
 * string, each item prefixed by three tabs. That string goes into the shared news model, which is
 * inserted, with old rows deleted first when the earlier read found any. All four methods write
 * the same instance fields of the single object that getInstance returns.
 */
package np.com.ideabreed.nepalisignageremote.activities.util;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNewsModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBBC;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassCnn;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassNepali;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassSeto;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english.BBC_FeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english.BBC_SubFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_english.Bbc_MainFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali.NepaliFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali.NepaliMainFeed;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.bbc_nepali.NepaliSubFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn.CNN_FeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn.CNN_Main_Feed_Model;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.cnn.CNN_SubFeedModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati.SetoPatiMainFeed;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati.SetoPatiModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.rss.setopati.SubSetoPatiModel;

public class NewSDownload {
    /**
     * Joined feed text, reset to empty at the start of every successful callback and grown one
     * item at a time, so it holds only the last feed handled.
     */
    private String news;
    /**
     * One model object reused by every download; each success overwrites its feed text before
     * inserting it, so no new model is built per call.
     */
    private DBNewsModel dbNewsModel = new DBNewsModel();
    /**
     * Set again by each public method before its request; the callbacks use whatever value it
     * holds when they run.
     */
    private DBDataBase db;
    private static NewSDownload mInstance;
    /**
     * Snapshot of the RSS rows taken when a download starts, before the network request. The
     * callback chooses between a plain insert and delete-then-insert from this snapshot, not from
     * the table at callback time, and a later call on the shared instance replaces it.
     */
    private List<DBRssModel> dbRssModelList;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private NewSDownload() {
    }

    /**
     * Creates the instance on first use. The lock is taken only while the field is still null, and
     * the second null check inside it stops two threads that both saw null from building two
     * objects.
     */
    public static NewSDownload getInstance() {
        if (mInstance == null) {
            synchronized (NewSDownload.class) {
                if (mInstance == null) {
                    mInstance = new NewSDownload();
                }
            }
        }
        return mInstance;
    }

    public void getSetoNews(Context ctx) {
        // The database is opened and queried here on the calling thread; only the network request
        // below is moved to the IO scheduler.
        db = DBDataBase.getInstance(ctx);
        dbRssModelList = db.dbdao().getAllRss();
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the database writes in onSuccess also run on the main thread.
        BaseClassSeto.getRetrofit().create(RemoteApiEnd.class).getAllSetoNews("feed")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<SetoPatiMainFeed>() {
                    @Override
                    public void onSuccess(@NonNull SetoPatiMainFeed mainFeed) {
                        // Only the first feed entry is read; a response with no feed entries makes
                        // get(0) throw instead of storing anything.
                        List<SubSetoPatiModel> setoPatiModelList = mainFeed.getFeedModels()
                                .get(0).getSubSetoPatiModel();
                        // Titles are joined for this feed, while the other three join
                        // descriptions. For titles A and B the result is three tabs, A, three
                        // tabs, B; an empty item list stores an empty string.
                        news = "";
                        for (int i = 0; i < setoPatiModelList.size(); i++) {
                            news = news + "\t\t\t" + setoPatiModelList.get(i).getTitle();
                        }
                        Log.d("RSS", "SETO"+news);

                        dbNewsModel.setNewsFeedData(news);

                        // Both branches insert the same model. The only difference is that
                        // deleteRss runs first when the snapshot taken before the request held at
                        // least one row.
                        if (dbRssModelList.size() <= 0) {
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        } else {
                            db.dbdao().deleteRss();
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only logs its message; nothing is written to the
                        // database.
                        Log.d("RSS", "onError:News >>>>>>  " + e.getMessage());
                    }
                });
    }

    public void getBbcNepaliNews(Context ctx) {
        db = DBDataBase.getInstance(ctx);

        dbRssModelList = db.dbdao().getAllRss();

        // Same flow as getSetoNews, against the rss.xml path of the Nepali feed.
        BaseClassNepali.getRetrofit().create(RemoteApiEnd.class).getAllNepaliNews("rss.xml")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<NepaliMainFeed>() {
                    @Override
                    public void onSuccess(@NonNull NepaliMainFeed nepaliMainFeed) {
                        List<NepaliSubFeedModel> subFeedModel = nepaliMainFeed.getFeedModels().get(0)
                                .getSubFeedModel();
                        news = "";

                        for (int i = 0; i < subFeedModel.size(); i++) {
                            // Descriptions, not titles, are joined for this feed.
                            news = news + "\t\t\t" + subFeedModel.get(i).getDescription();
                        }

                        dbNewsModel.setNewsFeedData(news);

                        if (dbRssModelList.size() <= 0) {
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        } else {
                            db.dbdao().deleteRss();
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    public void getBbcEnglishNews(Context ctx) {
        db = DBDataBase.getInstance(ctx);
        dbRssModelList = db.dbdao().getAllRss();

        // Same flow against the English feed's rss.xml path, again joining descriptions.
        BaseClassBBC.getRetrofit().create(RemoteApiEnd.class).getAllEnglishNews("rss.xml")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Bbc_MainFeedModel>() {
                    @Override
                    public void onSuccess(@NonNull Bbc_MainFeedModel bbc_mainFeedModel) {
                        List<BBC_SubFeedModel> subFeedModel = bbc_mainFeedModel.getBbc_feedModels()
                                .get(0).getSubFeedModel();

                        news = "";
                        for (int i = 0; i < subFeedModel.size(); i++) {
                            news = news + "\t\t\t" + subFeedModel.get(i).getDescription();
                        }
                        dbNewsModel.setNewsFeedData(news);

                        if (dbRssModelList.size() <= 0) {
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        } else {
                            db.dbdao().deleteRss();
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d("RSS", "onError: NEWS >>>>>>> " + e.getMessage());
                    }
                });
    }

    public void getCnnNews(Context ctx) {
        db = DBDataBase.getInstance(ctx);
        dbRssModelList = db.dbdao().getAllRss();

        // Same flow against the edition.rss path of this feed.
        BaseClassCnn.getRetrofit().create(RemoteApiEnd.class).getAllCNNNews("edition.rss")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<CNN_Main_Feed_Model>() {
                    @Override
                    public void onSuccess(@NonNull CNN_Main_Feed_Model cnn_main_feed_model) {
                        List<CNN_SubFeedModel> subFeedModel = cnn_main_feed_model
                                .getCnn_feedModels().get(0).getCnn_subFeedModels();

                        // A feed with no items logs nothing here and stores "".
                        if (!subFeedModel.isEmpty()) {
                            Log.d("CNN_NEWS", "onResponse: news" + subFeedModel
                                    .get(0).getDescription());
                        }
                        news = "";
                        // A null item in the list throws at getDescription; the catch keeps the
                        // items joined before it, so a partial string is still stored below.
                        try {
                            for (int i = 0; i < subFeedModel.size(); i++) {
                                news = news + "\t\t\t" + subFeedModel
                                        .get(i).getDescription();
                            }
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }

                        dbNewsModel.setNewsFeedData(news);

                        if (dbRssModelList.size() <= 0) {
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        } else {
                            db.dbdao().deleteRss();
                            db.dbdao().insertData(dbNewsModel);
                            Log.d("RSS", "onNext: RSS Inserted");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d("RSS", "onError: NEWS >>>>> " + e.getMessage());
                    }
                });
    }
}
