/*
 * Lists the left-panel image rows from LeftImageVIewModel in a vertical RecyclerView, and opens
 * AddLeftImage from a floating button. The view and button are bound in onCreateView; the view
 * model and adapter are bound in onActivityCreated. The adapter gets a fresh list each time the
 * LiveData changes. A result from the add screen is shown as a toast.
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
import np.com.ideabreed.nepalisignageremote.activities.adapters.left.LeftImageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left.LeftImageVIewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.AddLeftImage;

public class LeftImageFragment extends Fragment implements View.OnClickListener {

    LeftImageVIewModel mViewModel;
    RecyclerView recyclerView;
    FloatingActionButton addImageleftBtn;
    DBDataBase db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_image, container, false);
        db = DBDataBase.getInstance(getContext());
        recyclerView = view.findViewById(R.id.recycler_left_image);
        // The RecyclerView's own size is fixed, so changes to the adapter's data do not make it
        // measure itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        addImageleftBtn = view.findViewById(R.id.addImageLeftBtn);
        addImageleftBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes as long
        // as this fragment does.
        mViewModel = ViewModelProviders.of(this).get(LeftImageVIewModel.class);
        final LeftImageAdapter adapter = new LeftImageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so the
        // adapter never receives data for a dead view.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBLeftModel>>() {
            @Override
            public void onChanged(@Nullable List<DBLeftModel> dbLeftModels) {
                for(int i=0;i<dbLeftModels.size();i++){
                    Log.d("LEFT", "onChanged: "+dbLeftModels.get(i).getFileName());
                }

                // The adapter is given the whole new list each time, instead of single changes.
                adapter.setData(dbLeftModels);

            }
        });


    }

    @Override
    public void onClick(View view) {

        // Request code 1 marks the add-image screen, and onActivityResult checks for it.
        startActivityForResult(new Intent(getContext(), AddLeftImage.class),1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that comes with data shows a message.
        if(requestCode==1 && resultCode==Activity.RESULT_OK){
            if(data!=null){
                String message = data.getStringExtra("message");
                // Appending "" turns a missing "message" extra into the text "null" instead of
                // passing a null to the toast.
                Toast.makeText(getContext(),message+"",Toast.LENGTH_SHORT).show();
            }
        }

    }
}
