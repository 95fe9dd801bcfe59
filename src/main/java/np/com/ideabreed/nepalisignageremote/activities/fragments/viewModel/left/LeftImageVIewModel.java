/*
 * Supplies a LiveData list of DBLeftModel entries from a LeftRepo that is constructed with the
 * type string "image".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.LeftRepo;

public class LeftImageVIewModel extends AndroidViewModel {

    LeftRepo repo;
    LiveData<List<DBLeftModel>> listLiveData;

    public LeftImageVIewModel(Application application) {
        super(application);
        repo = new LeftRepo(application,"image");
        // Taken once from the repository at construction, so all observers share this one LiveData
        // instance.
        listLiveData = repo.getListLiveData();
    }


    public LiveData<List<DBLeftModel>> getListLiveData() {
        return listLiveData;
    }
}
