/*
 * Exposes all stored RSS rows as LiveData. The constructor gets the shared database instance and
 * fetches the LiveData once from the DAO, and getListLiveData returns that same object on every
 * call.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;

public class RssRepo {
    DBDAO dbdao;
    LiveData<List<DBRssModel>> listLiveData;

    public RssRepo(Application application)
    {
        DBDataBase dataBase = DBDataBase.getInstance(application);
        dbdao = dataBase.dbdao();
        // Unfiltered, so observers see every RSS row.
        listLiveData = dbdao.getAllRssLive();
    }

    public LiveData<List<DBRssModel>> getListLiveData() {
        return listLiveData;
    }
}
