/*
 * Shows the right-side image list in a RecyclerView fed by RightImageViewModel's LiveData, and the
 * floating button opens AddRightImage. The view is built in onCreateView, and the adapter and
 * observer are attached in onActivityCreated once that view exists. When the activity returns
 * RESULT_OK with data, its "message" extra is shown as a toast.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.right;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.right.RightImageAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.right.RightImageViewModel;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.AddRightImage;

public class RightImageFragment extends Fragment implements View.OnClickListener {

    FloatingActionButton addRightImageBtn;
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_image, container, false);
        addRightImageBtn = view.findViewById(R.id.addImageRightBtn);
        addRightImageBtn.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_right_image);
        // The item list size does not change the RecyclerView's own size, which lets it skip
        // relayout on data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel outlives configuration changes but is not
        // shared with the sibling tab fragments.
        RightImageViewModel viewModel = ViewModelProviders.of(RightImageFragment.this).get(RightImageViewModel.class);
        RightImageAdapter adapter = new RightImageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed while
        // the fragment itself lives on.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBRightModel>>() {
            @Override
            public void onChanged(@Nullable List<DBRightModel> dbRightModels) {
                // Each change hands the whole list to the adapter; the parameter is annotated
                // nullable.
                adapter.setData(dbRightModels);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), AddRightImage.class);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("message");
            // Concatenating with "" turns a missing extra into the text "null" rather than passing
            // null.
            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
        }
    }
}
