/*
 * Lists the banner entries of type "video" and opens AddBannerVideo to add one. onCreateView reads
 * the "video" rows straight from the database for a debug log and prepares the RecyclerView and
 * the add button. onActivityCreated gets the view model and binds its LiveData to a
 * BannerVideoAdapter. A result from the add screen under request code 1 only shows the returned
 * message and starts no refresh, so the list changes only when the LiveData emits.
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
import np.com.ideabreed.nepalisignageremote.activities.adapters.banner.BannerVideoAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner.BannerVideoVIewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.AddBannerVideo;

public class BannerVideoFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerView;
    DBDataBase db;
    FloatingActionButton materialButton;

    List<DBBannerModel> dbBannerModelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_video, container, false);

        db = DBDataBase.getInstance(getContext());
        // A synchronous query filtered by "video". It is serialised with Gson only for the log
        // line below.
        dbBannerModelList = db.dbdao().getAllBannerWith("video");

        Log.d("DAAAA", "onCreateView: data"+new Gson().toJson(dbBannerModelList));

        recyclerView = view.findViewById(R.id.recycler_banner_video);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        materialButton = view.findViewById(R.id.addVideoBtn);
        materialButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment and held only in a local variable, because the observer below is
        // all that uses it.
        BannerVideoVIewModel viewModel = ViewModelProviders.of(this).get(BannerVideoVIewModel.class);

        final BannerVideoAdapter adapter = new BannerVideoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Tied to the view lifecycle, so the observer is removed with the view. Each emission logs
        // the file names and passes the list to the adapter.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBBannerModel>>() {
            @Override
            public void onChanged(@Nullable List<DBBannerModel> list) {
                for (int i=0;i<list.size();i++){
                    Log.d("BANN", "onChanged: " + list.get(i).getFileName());
                }
                adapter.setData(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Request code 1 must match the check in onActivityResult, or the returned message is
        // never shown.
        startActivityForResult(new Intent(getContext(), AddBannerVideo.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result and any other result both show the "message" extra when an Intent came
        // back. A null Intent, which is what an activity finishing without setResult returns,
        // shows nothing.
        if (requestCode == 1){
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Toast.makeText(getContext(), data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                }
            }else if (data != null) {
                String message = data.getStringExtra("message");
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

        }

    }
}
