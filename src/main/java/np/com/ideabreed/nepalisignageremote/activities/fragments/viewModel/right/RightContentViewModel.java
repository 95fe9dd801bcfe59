/*
 * Exposes a LiveData list of DBRightModel entries from a RightRepo that is built with the type
 * string "text".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.right;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.RightRepo;

public class RightContentViewModel extends AndroidViewModel {

    RightRepo repo;
    LiveData<List<DBRightModel>> listLiveData;

    public RightContentViewModel(Application application) {
        super(application);
        repo = new RightRepo(application,"text");
        // The repository is queried for its LiveData only once, so every caller of getListLiveData
        // shares this instance.
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBRightModel>> getListLiveData() { return listLiveData; }
}
