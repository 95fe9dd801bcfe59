/*
 * Lists banner items of type "image" in a RecyclerView and opens AddBannerImage from a floating
 * button. The rows on screen come from BannerImageViewModel's LiveData, observed with the view's
 * lifecycle and passed to BannerImageAdapter on each change. A direct database read in
 * onCreateView is only logged. When AddBannerImage returns with request code 1 and RESULT_OK, its
 * "message" extra is shown in a toast.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.banner.BannerImageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner.BannerImageViewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.AddBannerImage;

public class BannerImageFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerView;
    DBDataBase db;
    FloatingActionButton actionButton;
    List<DBBannerModel> dbBannerModelList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_image, container, false);
        db = DBDataBase.getInstance(getContext());
        // Reads the stored rows for "image" synchronously; the list is used only in the log line
        // below.
        dbBannerModelList = db.dbdao().getAllBannerWith("image");
        Log.d("DAAAA", "onCreateView: data" + new Gson().toJson(dbBannerModelList));
        recyclerView = view.findViewById(R.id.recycler_banner_image);
        // Tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        actionButton = view.findViewById(R.id.addImageBtn);
        // This fragment itself handles the button's click.
        actionButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BannerImageViewModel viewModel = ViewModelProviders.of(this).get(BannerImageViewModel.class);
        BannerImageAdapter adapter = new BannerImageAdapter(getContext());
        // The adapter is attached before observation starts, so the first LiveData value fills it.
        recyclerView.setAdapter(adapter);
        // Scoped to the view's lifecycle, so a recreated view does not keep observers from the old
        // one.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBBannerModel>>() {
            @Override
            public void onChanged(@Nullable List<DBBannerModel> dbBannerModels) {
                for (int i = 0; i < dbBannerModels.size(); i++) {
                    Log.d("BANN", "onChanged: " + dbBannerModels.get(i).getFileName());
                }
                // Each change replaces the adapter's data with the full list.
                adapter.setData(dbBannerModels);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(new Intent(getActivity(), AddBannerImage.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled results, show nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("message");
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
            }
        }


    }
}
