/*
 * Supplies the clock screen with a LiveData list of DBTimeModel entries taken from a ClockRepo
 * built with the Application context.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.ClockRepo;

public class ClockViewModel extends AndroidViewModel {

    ClockRepo repo;
    LiveData<List<DBTimeModel>> listLiveData;

    public ClockViewModel(@NonNull Application application) {
        super(application);
        repo = new ClockRepo(application);
        // The LiveData is fetched once here and cached, so every getListLiveData call returns this
        // same object and makes no further repository call.
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBTimeModel>> getListLiveData() {
        return listLiveData;
    }
}
