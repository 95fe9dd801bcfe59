/*
 * Supplies a LiveData list of DBBannerModel entries from a BannerRepo constructed with the type
 * string "video".
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.BannerRepo;

public class BannerVideoVIewModel extends AndroidViewModel {
    BannerRepo repo;
    LiveData<List<DBBannerModel>> listLiveData;

    public BannerVideoVIewModel(@NonNull Application application) {
        super(application);
        // This literal is the only difference from the image and text banner ViewModels, and the
        // LiveData is read from the repository once, right after it is built.
        repo = new BannerRepo(application, "video");
        listLiveData = repo.getListLiveData();
    }
    public LiveData<List<DBBannerModel>> getListLiveData() { return listLiveData; }

}
