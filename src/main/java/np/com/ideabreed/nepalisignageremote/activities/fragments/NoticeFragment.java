/*
 * Lists the current user's notices and keeps the local notice table in step with the server.
 * onCreateView reads the user id from shared preferences, wires the swipe refresh and the add
 * button, and starts loadNotices. loadNotices fetches the user's notices on an IO thread and, back
 * on the main thread, empties the table and inserts each notice. The list on screen is fed only by
 * the view model's LiveData, observed from onActivityCreated, never directly by the fetch. The add
 * button opens AddNoticeActivity with request code 1, and a successful result rebuilds the adapter
 * and its observer.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.adapters.NoticeAdapter;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.NoticeViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassNotice;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelNotices;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice.AddNoticeActivity;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

public class NoticeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    FloatingActionButton btnAddNotice;
    DBDataBase db;
    NoticeViewModel viewModel;
    SharedPrefs prefs;
    /**
     * Read from the "id" preference in onCreateView and sent as the parameter of getAllNotices.
     */
    String userId;
    /**
     * One object is reused for every fetched notice: each insert call gets it with its fields
     * overwritten for the next notice.
     */
    DBNoticeModel dbNoticeModel;
    /**
     * Holds the fetch subscriptions so that onDestroyView can cancel any still running.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public NoticeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notice, container, false);
        prefs = new SharedPrefs(getContext());
        db = DBDataBase.getInstance(getContext());
        // of(this) scopes the view model to this fragment, so the same instance and its LiveData
        // come back after a configuration change.
        viewModel = ViewModelProviders.of(this).get(NoticeViewModel.class);

        userId = prefs.getPreferences("id");
        Log.d("IDD", "onCreateView: " + userId);

        refreshLayout = v.findViewById(R.id.noticeSwipe);
        refreshLayout.setOnRefreshListener(this);

        btnAddNotice = v.findViewById(R.id.btnAddNotice);
        btnAddNotice.setOnClickListener(this);

        recyclerView = v.findViewById(R.id.recycler_notice);
        // Tells RecyclerView that adapter changes never resize the list view itself, which lets it
        // skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Runs before the adapter is attached in onActivityCreated. That order is harmless because
        // results reach the screen through the LiveData, not through this call.
        loadNotices();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final NoticeAdapter adapter = new NoticeAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // a new one is added for the next view.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBNoticeModel>>() {
            @Override
            public void onChanged(@Nullable List<DBNoticeModel> dbNoticeModels) {
                // An empty list empties the list on screen too.
                adapter.setData(dbNoticeModels);

            }
        });
    }

    private void loadNotices() {
        // The permission check is asynchronous and its listener ignores the outcome, so the fetch
        // below starts without waiting for the user's answer.
        checkPermission();
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers onNext and
        // onError on the main thread, so the table writes and toasts below run there.
        BaseClassNotice.getRetrofit().create(RemoteApiEnd.class)
                .getAllNotices(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<ModelNotices>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each disposable is stored so the request can be cancelled when the view
                        // goes.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelNotices> modelNotices) {
                        // The local notice table mirrors the server list
                        if (modelNotices.size() == 0) {
                            db.dbdao().deleteNoticeAll();
                            Log.d("NOTICE", "onNext: notice deleted");

                        } else {
                            // Both branches clear the table first; a server list of two notices,
                            // for example, leaves exactly two rows, one insert per loop pass.
                            db.dbdao().deleteNoticeAll();
                            dbNoticeModel = new DBNoticeModel();
                            for (ModelNotices notices : modelNotices) {
                                dbNoticeModel.setNoticeId(notices.getId());
                                dbNoticeModel.setUserId(notices.getuId());
                                dbNoticeModel.setText(notices.getText());
                                dbNoticeModel.setEffect(notices.getEffect());
                                dbNoticeModel.setFit(notices.getFit());
                                dbNoticeModel.setTimeDuration(notices.getTime());
                                db.dbdao().insertNotice(dbNoticeModel);
                                Log.d("NOTICE", "onNext: notice Inserted");
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, and the local table keeps its previous
                        // contents. A request still pending when the view goes is disposed instead.
                        Toast.makeText(getContext(), "error" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkPermission() {
        // Requests four permissions together through the host activity. Both listener callbacks
        // are empty, so neither a grant nor a denial changes what this screen does.
        Dexter.withActivity(getActivity())
                .withPermissions(android.Manifest.permission.INTERNET,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_NETWORK_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }
                })
                .check();
    }

    @Override
    public void onRefresh() {
        // Runs the whole fetch again, and the spinner is hidden after a fixed 2000 ms whether or
        // not the request has finished.
        loadNotices();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // Request code 1 is the one onActivityResult waits for.
        startActivityForResult(new Intent(getContext(), AddNoticeActivity.class), 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, or any other request code, leaves the list untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getContext(), "Result" + data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
            // This replaces the adapter, and the observer that fed the old one, with a new observer
            // on the same LiveData for the current view lifecycle.
            final NoticeAdapter adapter = new NoticeAdapter(getContext());
            recyclerView.setAdapter(adapter);

            // removeObservers drops every observer registered with this owner, including the one
            // from onActivityCreated, so only the new adapter is fed.
            viewModel.getListLiveData().removeObservers(getViewLifecycleOwner());
            viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBNoticeModel>>() {
                @Override
                public void onChanged(@Nullable List<DBNoticeModel> dbNoticeModels) {
                    adapter.setData(dbNoticeModels);

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every held subscription but keeps the container usable, so a later view
        // of the same fragment can add new ones.
        disposables.clear();
    }
}
