/*
 * Gives the UI a LiveData list of DBLeftModel entries drawn from a LeftRepo constructed with the
 * type string "video".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.LeftRepo;

public class LeftVideoViewModel extends AndroidViewModel {

    LeftRepo repo;
    LiveData<List<DBLeftModel>> listLiveData;


    public LeftVideoViewModel(Application application) {
        super(application);
        repo = new LeftRepo(application,"video");
        // Cached here, so each getListLiveData call returns the same object rather than asking the
        // repository again.
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBLeftModel>> getListLiveData() {
        return listLiveData;
    }
}
