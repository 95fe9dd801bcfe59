/*
 * Provides a LiveData list of DBBannerModel entries from a BannerRepo that is created with the
 * type string "image".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.BannerRepo;

public class BannerImageViewModel extends AndroidViewModel {

    BannerRepo repo;
    LiveData<List<DBBannerModel>> listLiveData;

    public BannerImageViewModel(@NonNull Application application) {
        super(application);
        // The sibling banner ViewModels build the same repository class with "video" and "text",
        // so this literal alone sets which repository configuration backs this list.
        repo = new BannerRepo(application, "image");
        listLiveData = repo.getListLiveData();
    }

    public LiveData<List<DBBannerModel>> getListLiveData() {
        return listLiveData;
    }
}
