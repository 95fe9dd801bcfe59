/*
 * Shows a swipe-refreshable weather screen and keeps two database tables current: the user's
 * stored address (latitude and longitude) and a row of daily forecast data. At activity creation
 * and on each swipe it fetches the user's address from a web service and stores it in place of the
 * old one. It then requests a forecast for a "lat,lang" string built from the stored row, and the
 * first day of that forecast replaces the stored forecast row. The two fetch methods call each
 * other: a missing address sends getWeatherData to getWeatherFromWeb, and every non-null address
 * that arrives calls getWeatherData again. All subscriptions share one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeather;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeatherData;
import np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel.WeatherViewModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassWeather;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.WeatherBase;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.WeatherModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi.Datum;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.weather.darkskyapi.MainClass;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

public class WeatherFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Serves as the log tag for every message in this class.
     */
    public static final String WEATHER = "weather";
    private WeatherViewModel mViewModel;
    private DBDataBase db;
    /**
     * One instance is reused: each address response overwrites its fields before it is inserted.
     */
    private DBWeather dbWeatherModel;
    /**
     * Also reused across responses; each forecast overwrites all five fields before insertion.
     */
    private DBWeatherData dbWeatherData;
    /**
     * Null until an address row is read from the database. getWeatherData sends no request before.
     */
    private String lat_lang=null;
    /**
     * Read from SharedPrefs key "id" in onActivityCreated and passed to both fetch methods.
     */
    private String userId;
    SwipeRefreshLayout refreshLayout;
    SharedPrefs prefs;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can still accept
     * subscriptions later.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public static WeatherFragment newInstance() {
        return new WeatherFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.weather_swipe);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        // TODO: Use the ViewModel

        db = DBDataBase.getInstance(getContext());
        prefs = new SharedPrefs(getContext());
        userId = prefs.getPreferences("id");
        dbWeatherData = new DBWeatherData();
        dbWeatherModel = new DBWeather();
        // Both run: getWeatherData uses any address already stored, without waiting for the web.
        // When no address is stored, it calls getWeatherFromWeb itself, so two address requests go
        // out.
        getWeatherFromWeb(userId);
        getWeatherData(userId);
    }

    private void getWeatherFromWeb(String userId) {
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the dao calls in onSuccess run on the main thread.
        disposables.add(BaseClassWeather.getApiEnd()
                .getWeatherFromWeb(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<WeatherModel>() {
                    @Override
                    public void onSuccess(WeatherModel weatherModel) {
                        // A null response removes the stored address, and no forecast request
                        // follows until a later response carries one.
                        if (weatherModel==null){
                            db.dbdao().deleteWeatherAddress();
                            Log.d(WEATHER, "onNext: WEATHER>>>>>");
                        }
                        else {
                            //weather address
                            dbWeatherModel.setUserId(weatherModel.getUserId());
                            dbWeatherModel.setLat(weatherModel.getLat());
                            dbWeatherModel.setLang(weatherModel.getLang());
                            // Whether a row exists or not, the new coordinates end up stored, so
                            // the getWeatherData call that follows reads them.
                            if (db.dbdao().getWeatherAddress()==null){
                                db.dbdao().insertWeatherAddress(dbWeatherModel);
                                Log.d(WEATHER, "onNext: WEATHER>>>>>inserted into db");
                                getWeatherData(userId);
                            }else {
                                db.dbdao().deleteWeatherAddress();
                                db.dbdao().insertWeatherAddress(dbWeatherModel);
                                Log.d(WEATHER, "onNext: WEATHER>>>>>inserted into db");
                                // Both branches ask for the forecast again with the new coordinates.
                                getWeatherData(userId);
                            }
                        }
                    }
                    // Errors are ignored, and the stored address and forecast stay as they were.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    /**
     * Builds "lat,lang" from the stored address and fetches the daily forecast. With no stored
     * address it asks the web for one and sends no forecast request; the address's arrival asks
     * for the forecast.
     */
    private void getWeatherData(String userId) {

        if (db.dbdao().getWeatherAddress() == null) {
            getWeatherFromWeb(userId);
            return;
        } else {
            // Example: a stored lat "27.7" and lang "85.3" give "27.7,85.3", the form the forecast
            // request takes.
            lat_lang=db.dbdao().getWeatherAddress().getLat()+","+db.dbdao().getWeatherAddress().getLang();
        }
        // The forecast client builds RemoteApiEnd and passes the key string and lat_lang to
        // getAllNewWeather.
        disposables.add(WeatherBase.getClient()
                .create(RemoteApiEnd.class)
                .getAllNewWeather("YOUR_WEATHER_API_KEY", lat_lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MainClass>() {
                    @Override
                    public void onSuccess(MainClass mainClass) {
                        List<Datum> data=mainClass.getDaily().getData();
                        // An empty daily list leaves the stored forecast untouched.
                        if (data.size()==0){
                            Log.d(WEATHER, "onSuccess: No Weather Data Found");
                        }else {
                            // Only the first entry of the daily list is kept.
                            Datum datum=data.get(0);
                            Log.d(WEATHER, "onSuccess: " + new Gson().toJson(datum));
                            // The values are stored as text through toString.
                            dbWeatherData.setMaxWeather(datum.getTemperatureMax().toString());
                            dbWeatherData.setMinWeather(datum.getTemperatureMin().toString());
                            dbWeatherData.setSunriseTime(datum.getSunriseTime().toString());
                            dbWeatherData.setSunsetTime(datum.getSunsetTime().toString());
                            dbWeatherData.setWeatherStatus(datum.getIcon());
                            // When the table is empty the row is simply inserted; otherwise the
                            // old data is deleted first, so the latest forecast takes its place.
                            if (db.dbdao().getAllWeatherData().size()<=0) {
                                db.dbdao().insertDataWeather(dbWeatherData);
                                Log.d(WEATHER, "onNext: weather data inserted");
                            }else {
                                db.dbdao().deleteWeatherData();
                                db.dbdao().insertDataWeather(dbWeatherData);
                                Log.d(WEATHER, "onNext: weather data inserted");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the previously stored forecast remains.
                        Log.d(WEATHER, "onError: "+e.getLocalizedMessage());
                    }
                }));

    }

    @Override
    public void onRefresh() {
        // Repeats the startup pair: a fresh address plus a forecast from the currently stored
        // address.
        getWeatherFromWeb(userId);
        getWeatherData(userId);
        // The spinner stops after a fixed 3000 ms, whether or not the requests have finished.
        new Handler().postDelayed(()->refreshLayout.setRefreshing(false),3000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled here, so their callbacks do not run against a destroyed
        // view.
        disposables.clear();
    }
}
