/*
 * Exposes the stored clock settings as LiveData. The constructor gets the shared database instance
 * and fetches the LiveData once from the DAO, and getListLiveData returns that same object on
 * every call.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;

/**
 * Unlike the type-filtered repos, this one takes no filter and watches all clock rows.
 */
public class ClockRepo {
    DBDAO dbdao;
    LiveData<List<DBTimeModel>> listLiveData;
    public ClockRepo(Application application)
    {
        DBDataBase dataBase = DBDataBase.getInstance(application);
        dbdao = dataBase.dbdao();
        listLiveData = dbdao.getAllTimeLive();
    }

    public LiveData<List<DBTimeModel>> getListLiveData() {
        return listLiveData;
    }
}
