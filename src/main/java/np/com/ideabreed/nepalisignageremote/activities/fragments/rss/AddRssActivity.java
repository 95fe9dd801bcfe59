/*
 * Lets the user pick one news feed from four cards and saves that choice to the server for the
 * user id stored in preferences. Tapping a card ticks its checkbox and unticks and disables the
 * other three, and it records the feed key in the shared fields `status` and `news`. Pressing Save
 * sends the user id and key with `insertRss`, and the save only goes out after a card has been
 * tapped. On a successful response the screen finishes with RESULT_OK and a "message" extra, which
 * the calling fragment uses to reload its feed state.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.rss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassRss;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddRssActivity extends AppCompatActivity implements View.OnClickListener {

    MaterialCardView bbc, nepali, setopati, cnn;
    MaterialButton button;
    CheckBox bbcCheck, nepaliCheck, setoCheck, cnnCheck;
    /**
     * Set to true by any card tap, because each branch reads it back from a box it has just
     * checked. While it is false, Save sends nothing.
     */
    Boolean status = false;
    SharedPrefs prefs;

    String userId;
    /**
     * The feed key sent to the server. The four values used here are the same keys RssFragment
     * switches on when it reads the saved choice back.
     */
    String news = "";
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rss);

        toolbar = findViewById(R.id.rssToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar exists, but the toolbar is installed as the
        // action bar on the line above.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_close_white_24dp));


        prefs = new SharedPrefs(this);
        // The user id sent with the insert request. It is read once when the screen is created.
        userId = prefs.getPreferences("id");

        bbc = findViewById(R.id.cardBBC);
        nepali = findViewById(R.id.cardNepali);
        setopati = findViewById(R.id.cardSeto);
        cnn = findViewById(R.id.cardCnn);

        bbcCheck = findViewById(R.id.bbcCheck);
        nepaliCheck = findViewById(R.id.nepaliCheck);
        setoCheck = findViewById(R.id.setoCheck);
        cnnCheck = findViewById(R.id.cnnCheck);

        button = findViewById(R.id.saveRssBtn);

        bbc.setOnClickListener(this);
        nepali.setOnClickListener(this);
        setopati.setOnClickListener(this);
        cnn.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon finishes without calling setResult, so the caller receives Android's
        // default RESULT_CANCELED and does not reload.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Every card branch follows the same pattern, which keeps at most one box ticked. For
        // example, tapping the CNN card and then the BBC card leaves only bbcCheck ticked and news
        // set to "bbc_english", so the last tap decides what is saved.
        if (view == bbc) {
            bbcCheck.setEnabled(true);
            bbcCheck.setChecked(true);

            nepaliCheck.setChecked(false);
            nepaliCheck.setEnabled(false);

            cnnCheck.setChecked(false);
            cnnCheck.setEnabled(false);

            setoCheck.setChecked(false);
            setoCheck.setEnabled(false);
            status = bbcCheck.isChecked();
            news = "bbc_english";
        }
        if (view == nepali) {
            nepaliCheck.setEnabled(true);
            nepaliCheck.setChecked(true);
            bbcCheck.setChecked(false);
            bbcCheck.setEnabled(false);
            cnnCheck.setChecked(false);
            cnnCheck.setEnabled(false);
            setoCheck.setChecked(false);
            setoCheck.setEnabled(false);
            status = nepaliCheck.isChecked();
            news = "bbc_nepali";
        }
        if (view == setopati) {
            setoCheck.setEnabled(true);
            setoCheck.setChecked(true);
            bbcCheck.setChecked(false);
            bbcCheck.setEnabled(false);
            nepaliCheck.setChecked(false);
            nepaliCheck.setEnabled(false);
            cnnCheck.setChecked(false);
            cnnCheck.setEnabled(false);
            status = setoCheck.isChecked();
            news = "setopati";
        }
        if (view == cnn) {
            cnnCheck.setEnabled(true);
            cnnCheck.setChecked(true);
            bbcCheck.setChecked(false);
            bbcCheck.setEnabled(false);
            nepaliCheck.setChecked(false);
            nepaliCheck.setEnabled(false);
            setoCheck.setChecked(false);
            setoCheck.setEnabled(false);
            status = cnnCheck.isChecked();
            news = "cnn";
        }

        if (view == button) {
            // A Save tap with no card chosen is ignored with no feedback.
            if (status) {
                Retrofit retrofit = BaseClassRss.getRetrofit();
                RemoteApiEnd apiEnd = retrofit.create(RemoteApiEnd.class);
                apiEnd.insertRss(userId, news).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                        // Only a successful HTTP status closes the screen. Any other status leaves
                        // it open with the current selection, and the user can press Save again.
                        if (response.isSuccessful()) {
                            Intent intent = new Intent();
                            intent.putExtra("message", "News Selected Successfully");
                            // RssFragment matches RESULT_OK on request code 1 to reload the feed
                            // and show this message as a toast.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Runs when the request could not complete, such as a network error. The
                        // toast shows the exception message, and RESULT_CANCELED means the
                        // fragment will not reload.
                        Toast.makeText(getApplicationContext(), "error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("message", "News Selected Successfully");
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                });
            }
        }
    }
}
