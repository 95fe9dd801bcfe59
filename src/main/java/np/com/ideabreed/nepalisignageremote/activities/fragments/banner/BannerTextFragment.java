/*
 * Shows the banner entries of type "text" in a list and lets the user add more. onCreateView
 * inflates the layout, wires the add button, gets the view model and the database instance, and
 * prepares the RecyclerView. onActivityCreated then attaches an adapter and passes it each list
 * the view model's LiveData emits. Tapping the button opens AddBannerText under request code 1,
 * and an OK result puts a new adapter on the RecyclerView and binds it to the same LiveData.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.banner.BannerTextAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.banner.BannerViewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.AddBannerText;

public class BannerTextFragment extends Fragment implements View.OnClickListener {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it outlives configuration
     * changes while the fragment exists; its LiveData supplies the rows shown.
     */
    BannerViewModel mViewModel;

    DBDataBase db;
    List<DBBannerModel> dbBannerModelList;
    RecyclerView recyclerView;
    TextView textView;

    FloatingActionButton btnTextAdd;

    BannerFragment fragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_banner_text, container, false);

        btnTextAdd = view.findViewById(R.id.addTextBtn);
        // The fragment is the listener, and onClick does not check which view was tapped, so a tap
        // on this button is what starts the add screen.
        btnTextAdd.setOnClickListener(this);

        mViewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        db = DBDataBase.getInstance(getContext());

        // A synchronous query filtered by the type string "text". The rows on screen come from the
        // view model's LiveData, not from this list.
        dbBannerModelList = db.dbdao().getAllBannerWith("text");

        recyclerView = view.findViewById(R.id.recycler_banner_text);
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final BannerTextAdapter adapter = new BannerTextAdapter(getContext());
        // The adapter is attached before observing, so the first emitted list goes into an adapter
        // that is already on screen.
        recyclerView.setAdapter(adapter);

        fragment = new BannerFragment();
        Log.d("FRAGID", "onActivityCreated: "+fragment.userId);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view starts with only its own observer.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBBannerModel>>() {
            @Override
            public void onChanged(@Nullable List<DBBannerModel> list) {
                // Logs each file name, then gives the whole list to the adapter through setData.
                for (int i=0;i<list.size();i++){
                    Log.d("BANN", "onChanged: " + list.get(i).getFileName());
                }
                adapter.setData(list);
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Request code 1 is the only code onActivityResult matches, so the two must stay equal.
        startActivityForResult(new Intent(getContext(), AddBannerText.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1 with RESULT_OK is acted on; a cancelled or other result leaves the
        // current adapter in place.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), "Result" + data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                // A new adapter replaces the current one on the RecyclerView and gets an extra
                // observer on the same LiveData, tied to the same view lifecycle.
                final BannerTextAdapter adapter = new BannerTextAdapter(getContext());
                recyclerView.setAdapter(adapter);
                mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBBannerModel>>() {
                    @Override
                    public void onChanged(@Nullable List<DBBannerModel> list) {
                        for (int i=0;i<list.size();i++){
                            Log.d("BANN", "onChanged: " + list.get(i).getFileName());
                        }
                        adapter.setData(list);
                    }
                });

            }


        }
    }


}
