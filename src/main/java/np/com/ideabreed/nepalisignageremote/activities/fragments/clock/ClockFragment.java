/*
 * Shows whether the user's clock is set to analog or digital, and lets the user add a clock or
 * refresh. loadClock fetches the user's clocks from the server on an IO thread. On the main thread
 * it then clears the local time table and writes each returned entry into it. The view model's
 * LiveData, observed from onActivityCreated, decides which clock view and which status badge is
 * active. A swipe refresh or an OK result from AddClockActivity calls loadClock again. The handler
 * and the disposable set are shared by refresh, error handling and onDestroyView, which clears
 * both.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tomerrosenfeld.customanalogclockview.CustomAnalogClock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.ClockViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassTime;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelTime;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

public class ClockFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private ClockViewModel mViewModel;

    CustomAnalogClock analogClock;
    TextClock clock;
    FloatingActionButton clockBtn;

    DBDataBase db;
    SharedPrefs prefs;
    String userId;

    TextView ana_status,digi_status;

    SwipeRefreshLayout layout;
    /**
     * Created on the thread that builds the fragment. It only ever holds the delayed runnable that
     * ends a refresh, so removing all its callbacks cancels that runnable.
     */
    Handler handler = new Handler();
    /**
     * Collects each subscription from loadClock, so that onDestroyView can dispose any request
     * still running before its callbacks reach a destroyed view.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public static ClockFragment newInstance() {
        return new ClockFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.clock_fragment, container, false);

        prefs = new SharedPrefs(getContext());
        // Read here because loadClock, called next, needs the user id before onActivityCreated
        // reads it again.
        userId = prefs.getPreferences("id");

        // Its callbacks are delivered through the main thread, so they run only after onCreateView
        // returns. By then layout and the other views below are assigned.
        loadClock();

        digi_status = view.findViewById(R.id.digital_status);
        ana_status = view.findViewById(R.id.analog_status);

        layout = view.findViewById(R.id.swipe_clock);
        layout.setOnRefreshListener(this);

        clockBtn = view.findViewById(R.id.addClockBtn);
        clockBtn.setOnClickListener(this);

        //Digital and analog clock views
        clock = view.findViewById(R.id.digital_clock);
        analogClock = view.findViewById(R.id.custom_clock);
        // Auto update keeps the analog hands moving. init then loads the face, hour and minute
        // drawables at the 0.2 scale set above.
        analogClock.setAutoUpdate(true);

        analogClock.setScale(0.2F);
        analogClock.init(Objects.requireNonNull(getContext()), R.drawable.face, R.drawable.hour, R.drawable.minute, 0, false, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prefs = new SharedPrefs(getContext());
        userId = prefs.getPreferences("id");


        db = DBDataBase.getInstance(getContext());

        mViewModel = ViewModelProviders.of(this).get(ClockViewModel.class);
        // Each stored entry is checked in turn. "analog" shows the analog view and marks its badge
        // active, "digital" does the reverse, and any other value changes nothing. With several
        // entries the last one wins: ["digital", "analog"] ends with the analog clock shown.
        mViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<DBTimeModel>>() {
            @Override
            public void onChanged(@Nullable List<DBTimeModel> timeModelList) {

                for (DBTimeModel model : timeModelList) {
                    if (model.getClock().equals("analog")) {
                        clock.setVisibility(View.GONE);
                        analogClock.setVisibility(View.VISIBLE);

                        ana_status.setBackground(getResources().getDrawable(R.drawable.active));
                        digi_status.setBackground(getResources().getDrawable(R.drawable.inactive));

                    } else if (model.getClock().equals("digital")) {
                        clock.setVisibility(View.VISIBLE);
                        analogClock.setVisibility(View.GONE);

                        ana_status.setBackground(getResources().getDrawable(R.drawable.inactive));
                        digi_status.setBackground(getResources().getDrawable(R.drawable.active));
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        Toast.makeText(getContext(), "Refreshing..", Toast.LENGTH_SHORT).show();
        loadClock();
        // The spinner stops after a fixed 2000 ms, not when loadClock finishes. "Data Loaded" is
        // shown unless the request failed first. Leaving the screen cancels both.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), "Data Loaded Successfully..", Toast.LENGTH_SHORT).show();
                layout.setRefreshing(false);
            }
        }, 2000);

    }

    private void loadClock() {

        // The Retrofit service is created from BaseClassTime's instance on every call.
        RemoteApiEnd apiEnd = BaseClassTime.getRetrofit().create(RemoteApiEnd.class);
        // subscribeOn runs the request on an IO thread, and observeOn delivers onNext on the main
        // thread, so the database writes below also run on the main thread.
        apiEnd.getClock(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<ModelTime>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the set so onDestroyView can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelTime> modelTimeList) {
                        // Both branches delete first, so the table holds only the latest response
                        // instead of growing. An empty response still clears it, which leaves a
                        // user with no clock on the server with no local row.
                        if (modelTimeList.size() == 0) {
                            Log.d("TIME", "onNext: " + "There is no data" + new Gson().toJson(modelTimeList));
                            db.dbdao().deleteAllTime();
                        } else {
                            db.dbdao().deleteAllTime();
                            for (ModelTime time : modelTimeList) {
                                DBTimeModel dbTimeModel = new DBTimeModel();
                                dbTimeModel.setUserId(time.getuId());
                                dbTimeModel.setClock(time.getClock());
                                dbTimeModel.setV(time.getV());
                                // One insert per entry, so a response with two entries leaves two
                                // rows.
                                db.dbdao().insertAllTime(dbTimeModel);
                                Log.d("DBTIME", "onNext: " + "Time inserted into database");
                            }
                        }

                        Log.d("TIME", "onNext: " + new Gson().toJson(modelTimeList));
                    }

                    // The table keeps its previous contents; the error is shown instead of success.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("TIME", "onError: " + e.getMessage());
                        Toast.makeText(getContext(), "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Removing every pending callback drops the delayed runnable from
                        // onRefresh, so the spinner is stopped here directly.
                        handler.removeCallbacksAndMessages(null);
                        layout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(new Intent(getContext(), AddClockActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                // Reloads first, so the newly added clock is fetched from the server. The toast
                // then shows the message that AddClockActivity put in its result.
                loadClock();

                String msg = data.getStringExtra("message");
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both cleanups are needed because the delayed runnable and the Rx callbacks use layout
        // and other views that belong to the destroyed view.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
    }
}
