/*
 * Lets the user choose an analog or a digital clock and saves the choice to the remote server.
 * Tapping one of the two cards checks its box, disables the other box, and records the choice in
 * status and the two flags. Tapping save sends insertClock with the user id from shared
 * preferences and that status. A successful response returns RESULT_OK with a "message" extra and
 * finishes the activity; a network failure keeps the activity open and shows a toast.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.clock;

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
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassTime;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClockActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;

    /**
     * Read from shared preferences under the key "id" in onCreate and sent with every insert.
     */
    String userId;
    SharedPrefs prefs;
    MaterialCardView analogBtn,digitalBtn;
    CheckBox ana,digi;
    /**
     * A card tap sets its own flag from its checkbox and clears the other flag, so at most one is
     * true. Both start false, so save sends nothing until a card has been tapped.
     */
    Boolean statusana = false,statusdigi = false;
    MaterialButton saveBtn;

    /**
     * Set together with the flags, to either "analog" or "digital", and sent as the clock value.
     * It is null until a card is tapped.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clock);
        toolbar = findViewById(R.id.clock_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar gave no action bar; the three calls after
        // it rely on the action bar being there.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Add Clock");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up button shows a close icon, and onOptionsItemSelected finishes the activity when
        // it is tapped.
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_close_white_24dp));

        analogBtn = findViewById(R.id.ana_btn);
        digitalBtn = findViewById(R.id.digi_btn);
        ana = findViewById(R.id.analog);
        digi = findViewById(R.id.digital);

        prefs = new SharedPrefs(AddClockActivity.this);
        userId = prefs.getPreferences("id");

        analogBtn.setOnClickListener(this);
        digitalBtn.setOnClickListener(this);

        saveBtn = findViewById(R.id.clockSaveBtn);
        saveBtn.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing through the toolbar sets no result, so the caller gets RESULT_CANCELED with
            // a null Intent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The two card taps and the save tap share this listener and are told apart by view
        // identity.
        if (v == analogBtn) {
            // The chosen box is enabled and checked, and the other is unchecked and disabled, so
            // only one appears selected. Example: tapping analog leaves statusana true, statusdigi
            // false and status "analog".
            ana.setEnabled(true);
            ana.setChecked(true);
            digi.setChecked(false);
            digi.setEnabled(false);
            statusana = ana.isChecked();
            statusdigi = false;
            status = "analog";
        } else if (v == digitalBtn) {
            ana.setEnabled(false);
            digi.setChecked(true);
            ana.setChecked(false);
            digi.setEnabled(true);
            statusdigi = digi.isChecked();
            statusana = false;
            status = "digital";
        }

        // A separate if rather than an else, since the save button is neither card.
        if (v == saveBtn) {

            // The flags exclude each other, so only one of the two blocks runs. Both send the same
            // request and differ only in the message they return.
            if (statusana) {
                RemoteApiEnd api = BaseClassTime.getRetrofit().create(RemoteApiEnd.class);
                Call<ResponseBody> response = api.insertClock(userId, status);
                response.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // A response without a 2xx code does nothing: the screen stays open and no
                        // toast appears.
                        if (response.isSuccessful()) {
                            Intent intent = new Intent();
                            intent.putExtra("message", "Analog Clock inserted Successfully");
                            // ClockFragment reads this RESULT_OK and its "message" extra, then
                            // reloads the clock from the server.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Called for network or conversion errors. The activity stays open, so the
                        // user can tap save again.
                        Toast.makeText(AddClockActivity.this, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            if (statusdigi) {
                RemoteApiEnd api = BaseClassTime.getRetrofit().create(RemoteApiEnd.class);
                Call<ResponseBody> response = api.insertClock(userId, status);
                response.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Intent intent = new Intent();
                            intent.putExtra("message", "Digital Clock inserted Successfully");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Toast.makeText(AddClockActivity.this, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

    }

}
