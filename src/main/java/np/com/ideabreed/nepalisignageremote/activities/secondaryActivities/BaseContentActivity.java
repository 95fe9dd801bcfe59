package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What every add and edit screen shares: the toolbar with the close icon, the duration, effect and
 * fit fields, the Save button and the handling of the server's answer. Each screen passes the name
 * of its content (e.g. "Banner Image"), which makes its title and its result message.
 */
public abstract class BaseContentActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    protected EditText durationText;
    protected Spinner effectSpinner;
    protected CheckBox fitBox;
    protected MaterialButton saveBtn;

    protected SharedPrefs prefs;
    protected String userId;
    protected String message;

    private final int nameId;
    private final boolean edit;

    protected BaseContentActivity(int nameId, boolean edit) {
        this.nameId = nameId;
        this.edit = edit;
    }

    /**
     * Sets the layout, which must hold the toolbar, duration, effect, fit and save views under the
     * content_* ids, and fills the effect spinner from R.array.effects.
     */
    protected void setUpForm(int layoutId) {
        setContentView(layoutId);
        toolbar = findViewById(R.id.content_toolbar);
        setSupportActionBar(toolbar);
        String name = getString(nameId);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(edit ? R.string.form_title_edit : R.string.form_title_add, name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_close_white_24dp));
        message = getString(edit ? R.string.form_msg_edit : R.string.form_msg_add, name);

        prefs = new SharedPrefs(this);
        userId = prefs.getPreferences("id");

        durationText = findViewById(R.id.content_duration);
        effectSpinner = findViewById(R.id.content_effect);
        fitBox = findViewById(R.id.content_fit);
        saveBtn = findViewById(R.id.content_save_btn);

        ArrayAdapter<CharSequence> effects = ArrayAdapter.createFromResource(this, R.array.effects, android.R.layout.simple_spinner_item);
        effects.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        effectSpinner.setAdapter(effects);

        saveBtn.setOnClickListener(this);
    }

    /**
     * Shows stored values: the duration as given, the effect selected when it is one of the
     * effects, and the fit box.
     */
    protected void showValues(String time, String effect, boolean fit) {
        durationText.setText(time);
        String[] effects = getResources().getStringArray(R.array.effects);
        for (int i = 0; i < effects.length; i++) {
            if (effects[i].equals(effect)) {
                effectSpinner.setSelection(i);
            }
        }
        fitBox.setChecked(fit);
    }

    /**
     * The duration in milliseconds, or null (with a toast) when the field is empty.
     */
    protected Integer readDuration() {
        String time = durationText.getText().toString().trim();
        if (time.isEmpty()) {
            Toast.makeText(this, R.string.form_duration_first, Toast.LENGTH_SHORT).show();
            return null;
        }
        return Integer.valueOf(time);
    }

    protected String readEffect() {
        return effectSpinner.getSelectedItem().toString();
    }

    /**
     * Sends the post. A successful answer goes to onSaved, then the screen returns RESULT_OK with
     * the "message" extra and finishes; anything else shows the error and the screen stays.
     */
    protected void send(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("CONTENT", "onResponse: " + message);
                    onSaved(response.body());
                    Intent intent = new Intent();
                    intent.putExtra("message", message);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(BaseContentActivity.this, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(BaseContentActivity.this, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called with the answer's body before the screen finishes. The add screens leave the message
     * to their caller; the edit screens toast it.
     */
    protected void onSaved(ResponseBody body) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the close icon: finish without a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
