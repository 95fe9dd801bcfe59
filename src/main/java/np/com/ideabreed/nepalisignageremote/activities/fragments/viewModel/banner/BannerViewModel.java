/*
 * Backs the text banner screen with a BannerRepo created with the type string "text". It exposes
 * that repository's LiveData list of DBBannerModel entries and forwards new banners to the same
 * repository.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.repository.BannerRepo;

public class BannerViewModel extends AndroidViewModel {

    private BannerRepo repo;
    private LiveData<List<DBBannerModel>> listLiveData;

    public BannerViewModel(@NonNull Application application) {
        super(application);
        repo = new BannerRepo(application, "text");
        listLiveData = repo.getListLiveData();
    }

    /**
     * Hands the banner straight to the repository held by this ViewModel, so the insert goes
     * through the repo that was configured with "text".
     */
    public void insertBanner(DBBannerModel banner) {
        repo.insertBanner(banner);
    }


    public LiveData<List<DBBannerModel>> getListLiveData() {
        return listLiveData;
    }

}
