/*
 * Lists the left-panel text rows in a vertical RecyclerView and opens AddLeftText from a floating
 * button. The views are bound in onCreateView. In onActivityCreated, a LeftContentViewModel scoped
 * to this fragment feeds its LiveData list to a LeftTextAdapter. A successful result from the add
 * screen shows its "message" extra as a toast.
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
import np.com.ideabreed.nepalisignageremote.activities.adapters.left.LeftTextAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.left.LeftContentViewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.AddLeftText;

public class LeftTextFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerView;
    FloatingActionButton textAddBtn;
    List<DBLeftModel> dbLeftModelList;
    DBDataBase db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_left_text, container, false);
         recyclerView = view.findViewById(R.id.recycler_left_text);
         // The list view keeps a fixed size, so data changes do not trigger it to measure itself
         // again.
         recyclerView.setHasFixedSize(true);
         recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
         textAddBtn = view.findViewById(R.id.addTextLeftBtn);
         textAddBtn.setOnClickListener(this);
         db = DBDataBase.getInstance(getContext());


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The rows come from LeftContentViewModel, obtained for this fragment alone, so it is a
        // separate instance from any other fragment's.
        LeftContentViewModel mViewModel = ViewModelProviders.of(this).get(LeftContentViewModel.class);

        final LeftTextAdapter adapter = new LeftTextAdapter(getContext());

        recyclerView.setAdapter(adapter);


        // The observer is tied to the view lifecycle, so no updates reach the adapter after the
        // view is gone.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBLeftModel>>() {
            @Override
            public void onChanged(@Nullable List<DBLeftModel> dbLeftModels) {
                for(int i=0;i<dbLeftModels.size();i++){
                    Log.d("LEFT", "onChanged: "+dbLeftModels.get(i).getFileName());
                }
                // Each change replaces the adapter's whole list after its names are logged.
                adapter.setData(dbLeftModels);

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Request code 1 identifies the add-text screen in onActivityResult.
        startActivityForResult(new Intent(getContext(), AddLeftText.class),1);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A message is shown only for request 1 with RESULT_OK and non-null data.
        if(requestCode==1 && resultCode==Activity.RESULT_OK){
            if(data!=null){
                String message = data.getStringExtra("message");
                // The "message" extra is passed to the toast as it is.
                Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
            }
        }
    }
}
