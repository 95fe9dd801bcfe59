/*
 * Gives read access to the banners of one type and a way to add banners. The constructor gets the
 * shared database instance and asks the DAO once for a LiveData list filtered by the given type;
 * getListLiveData returns that same object every time. insertBanner hands each model to an
 * AsyncTask so the DAO insert runs off the caller's thread.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;

public class BannerRepo {
    private DBDAO dbdao;
    private LiveData<List<DBBannerModel>> listLiveData;

    public BannerRepo(Application application, String type) {
        DBDataBase dbDataBase = DBDataBase.getInstance(application);
        dbdao = dbDataBase.dbdao();
        // The type is fixed when the repo is built; showing another type needs a new repo.
        listLiveData = dbdao.getAllBannerLive(type);
    }

    public LiveData<List<DBBannerModel>> getListLiveData() {
        return listLiveData;
    }
    public void insertBanner(DBBannerModel model)
    {
        // execute queues the task on AsyncTask's default serial executor, so inserts started from
        // here run one after another.
        new InsertBannerAsyncTask(dbdao).execute(model);
    }


    public static class InsertBannerAsyncTask extends AsyncTask<DBBannerModel,Void,Void>
    {
        private DBDAO dbdao;
        /**
         * Private, so only code inside BannerRepo can create the task.
         */
        private InsertBannerAsyncTask(DBDAO dbdao)
        {
            this.dbdao = dbdao;
        }

        @Override
        protected Void doInBackground(DBBannerModel... bannerModels) {
            // Each model gets its own insert call; passing no models does nothing.
            for(DBBannerModel model:bannerModels)
            {
                dbdao.insertAllBanner(model);
            }
            return null;
        }
    }
}
