/*
 * Exposes a LiveData list of DBRssModel items by creating an RssRepo from the Application and
 * reading its LiveData once.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.RssRepo;

public class RssViewModel extends AndroidViewModel {
    RssRepo repo;
    LiveData<List<DBRssModel>> listLiveData;

    public RssViewModel(@NonNull Application application) {
        super(application);
        repo = new RssRepo(application);
        // Cached in the constructor, so getListLiveData never calls the repository again and every
        // caller sees the same stream.
        listLiveData = repo.getListLiveData();
    }
    public LiveData<List<DBRssModel>> getListLiveData() {
        return listLiveData;
    }
}
