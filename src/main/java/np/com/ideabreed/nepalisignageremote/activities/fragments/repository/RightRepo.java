/*
 * Exposes the right-panel rows of one type as LiveData. The constructor gets the shared database
 * and asks the DAO once for the list filtered by that type, and getListLiveData returns the same
 * object each time.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;

public class RightRepo {
    private DBDAO dbdao;
    private LiveData<List<DBRightModel>> listLiveData;

    public RightRepo(Application application, String type)
    {
        DBDataBase dataBase = DBDataBase.getInstance(application);
        dbdao = dataBase.dbdao();
        // The type is fixed at construction, so another type needs a new repo.
        listLiveData = dbdao.getAllRightLive(type);
    }

    public LiveData<List<DBRightModel>> getListLiveData() {
        return listLiveData;
    }


}
