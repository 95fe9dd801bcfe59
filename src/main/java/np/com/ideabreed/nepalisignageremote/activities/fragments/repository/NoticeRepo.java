/*
 * Exposes all stored notices as LiveData for observers. The constructor gets the shared database
 * instance and fetches the LiveData once from the DAO, and getListLiveData returns that same
 * object on every call.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;

public class NoticeRepo {
    private DBDAO dbdao;
    private LiveData<List<DBNoticeModel>> listLiveData;

    public NoticeRepo(Application application)
    {
        DBDataBase dataBase = DBDataBase.getInstance(application);
        dbdao = dataBase.dbdao();
        // No filter is applied; observers see the full notice list.
        listLiveData = dbdao.getAllNotice();
    }

    public LiveData<List<DBNoticeModel>> getListLiveData() {
        return listLiveData;
    }


}
