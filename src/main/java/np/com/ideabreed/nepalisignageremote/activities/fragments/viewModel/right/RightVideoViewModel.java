/*
 * Provides a LiveData list of DBRightModel entries from a RightRepo created with the Application
 * and the type string "video".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.right;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.RightRepo;

public class RightVideoViewModel extends AndroidViewModel {

    RightRepo repo;
    LiveData<List<DBRightModel>> listLiveData;
    public RightVideoViewModel(@NonNull Application application) {
        super(application);
        repo = new RightRepo(application,"video");
        // Read once right after the repository is built, so every observer of getListLiveData sees
        // this one cached LiveData instance.
        listLiveData = repo.getListLiveData();
    }
    public LiveData<List<DBRightModel>> getListLiveData() { return listLiveData; }
}
