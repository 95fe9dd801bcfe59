/*
 * Exposes a LiveData list of DBLeftModel entries from a LeftRepo built with the Application and
 * the type string "text".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.LeftRepo;

public class LeftContentViewModel extends AndroidViewModel {

    LeftRepo repo;
    LiveData<List<DBLeftModel>> listLiveData;


    public LeftContentViewModel(Application application) {
        super(application);
        repo = new LeftRepo(application,"text");
        // Read once and cached, so getListLiveData returns this same instance on every call
        // without touching the repository again.
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBLeftModel>> getListLiveData() {
        return listLiveData;
    }
}
