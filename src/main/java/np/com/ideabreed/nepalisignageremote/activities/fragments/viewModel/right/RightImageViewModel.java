/*
 * Supplies a LiveData list of DBRightModel entries from a RightRepo constructed with the
 * Application and the type string "image".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.right;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.RightRepo;

public class RightImageViewModel extends AndroidViewModel {

    RightRepo repo;
    LiveData<List<DBRightModel>> listLiveData;

    public RightImageViewModel(Application application) {
        super(application);
        repo = new RightRepo(application,"image");
        // Stored at construction, so getListLiveData hands back this same object every time
        // without another repository call.
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBRightModel>> getListLiveData() {
        return listLiveData;
    }
}
