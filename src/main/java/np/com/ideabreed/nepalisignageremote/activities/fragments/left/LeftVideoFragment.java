/*
 * Shows the left-panel video rows from LeftVideoViewModel in a vertical RecyclerView, with a
 * floating button that opens AddLeftVideo. The button and list are bound in onCreateView. The view
 * model's LiveData is connected to a LeftVideoAdapter in onActivityCreated, and each new list
 * replaces the adapter's data. A successful result from the add screen is shown as a toast.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.left;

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

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.left.LeftVideoAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left.LeftVideoViewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.AddLeftVideo;

public class LeftVideoFragment extends Fragment implements View.OnClickListener {

    LeftVideoViewModel mViewModel;
    RecyclerView recyclerView;
    FloatingActionButton btn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_video, container, false);

        btn = view.findViewById(R.id.addLeftVideoBtn);
        btn.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_left_video);
        // The RecyclerView keeps a fixed size, so updates to the adapter do not make it measure
        // itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model belongs to this fragment's scope and outlives configuration changes with
        // it.
        mViewModel = ViewModelProviders.of(this).get(LeftVideoViewModel.class);
        final LeftVideoAdapter adapter = new LeftVideoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Updates are delivered only while the fragment's view exists, because the observer uses
        // the view lifecycle owner.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBLeftModel>>() {
            @Override
            public void onChanged(@Nullable List<DBLeftModel> dbLeftModels) {
                for(int i=0;i<dbLeftModels.size();i++){
                    Log.d("LEFT", "onChanged: "+dbLeftModels.get(i).getFileName());
                }
                // The adapter receives the full list on every change.
                adapter.setData(dbLeftModels);
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Request code 1 marks the add-video screen for onActivityResult.
        startActivityForResult(new Intent(getContext(), AddLeftVideo.class),1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 that carries data produces a toast.
        if(requestCode==1 && resultCode== Activity.RESULT_OK){
            if(data!=null){
                String message = data.getStringExtra("message");
                // Prefixing "" makes a missing "message" extra show as the text "null".
                Toast.makeText(getContext(),""+message,Toast.LENGTH_SHORT).show();
            }
        }

    }
}
