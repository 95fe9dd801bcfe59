/*
 * Gives the notice screen a LiveData list of DBNoticeModel records obtained from a NoticeRepo
 * constructed with the Application context.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.NoticeRepo;

public class NoticeViewModel extends AndroidViewModel {
    private NoticeRepo noticeRepo;
    private LiveData<List<DBNoticeModel>> listLiveData;

    public NoticeViewModel(@NonNull Application application) {
        super(application);
        noticeRepo = new NoticeRepo(application);
        // The repository is asked for its LiveData only here, so all observers of getListLiveData
        // share this one instance for the ViewModel's life.
        listLiveData = noticeRepo.getListLiveData();
    }

    public LiveData<List<DBNoticeModel>> getListLiveData() {
        return listLiveData;
    }
}
