/*
 * Exposes the left-panel rows of one type as LiveData. The constructor gets the shared database
 * and asks the DAO once for the list filtered by that type, and getListLiveData returns the same
 * object each time.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;

public class LeftRepo {
    private DBDAO dbdao;
    private LiveData<List<DBLeftModel>> listLiveData;

    public LeftRepo(Application application, String type) {
        DBDataBase dbDataBase = DBDataBase.getInstance(application);
        dbdao = dbDataBase.dbdao();
        // The type is fixed at construction, so another type needs a new repo.
        listLiveData = dbdao.getAllLeftContentLive(type);
    }

    public LiveData<List<DBLeftModel>> getListLiveData() {
        return listLiveData;
    }


}
