/*
 * Hosts one fragment at a time in frame_container. onCreate sets up the toolbar as the action bar,
 * reads the stored user id and, on first creation only, shows HomeFragment. onOptionsItemSelected
 * swaps the fragment and title for Home, About and Contact. Restart display sends the stored user
 * id to the restart endpoint. Log out clears prefs and table_user and returns to LoginActivity.
 */
package np.com.ideabreed.nepalisignageremote.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.fragments.AboutFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.ContactFragment;
import np.com.ideabreed.nepalisignageremote.activities.fragments.HomeFragment;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassWeather;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host screen. The sections are shown in frame_container under the toolbar; it opens on
 * HomeFragment, and its options menu reaches Home, About, Contact, Restart display and Log out.
 */
public class MainActivity extends AppCompatActivity {

    private static final String MAIN = "MAIN";

    Toolbar toolbar;
    SharedPrefs prefs;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        prefs = new SharedPrefs(MainActivity.this);
        // Read once here from the key LoginActivity writes, then used by restartDisplay.
        userId = prefs.getPreferences("id");

        // After a recreation the FragmentManager restores the fragment that was showing, so a new
        // HomeFragment is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new HomeFragment()).commit();
        }
        setTitleBar("Home");
    }

    public void setTitleBar(String title) {
        // setSupportActionBar in onCreate must run before any call here; without it
        // getSupportActionBar is null and requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_home) {
            // replace swaps out whatever section is showing, and no transaction goes on the back
            // stack. Back therefore leaves the activity instead of stepping through earlier
            // sections.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new HomeFragment()).commit();
            setTitleBar("Home");
            return true;
        } else if (id == R.id.menu_about) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new AboutFragment()).commit();
            setTitleBar("About");
            return true;
        } else if (id == R.id.menu_contact) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new ContactFragment()).commit();
            setTitleBar("Contact");
            return true;
        } else if (id == R.id.menu_restart) {
            restartDisplay();
            return true;
        } else if (id == R.id.menu_logout) {
            // Clearing prefs first makes LoginActivity's login check fail, so it shows the form
            // instead of sending the user straight back here.
            prefs.logoutUser();
            DBDataBase.getInstance(MainActivity.this).dbdao().deleteAllUser();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            // finish drops this screen so Back from the login form does not reopen it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void restartDisplay() {
        // userId can be null if no id was stored.
        Call<ResponseBody> response = BaseClassWeather.getApiEnd().restart(userId);
        // enqueue runs the request in the background; on Android, Retrofit delivers the callbacks
        // on the main thread, so they can show toasts.
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Log.d(MAIN, "onResponse: restart " + response.code());
                // isSuccessful covers 2xx codes only. A 500, for example, shows "Restart failed:
                // 500".
                if (response.isSuccessful()) {
                    Toast.makeText(MainActivity.this, "Display restart requested", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, "Restart failed: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d(MAIN, "onFailure: restart " + t.getMessage());
                Toast.makeText(MainActivity.this, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
