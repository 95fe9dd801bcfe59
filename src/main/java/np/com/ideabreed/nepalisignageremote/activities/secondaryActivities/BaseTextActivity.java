package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import np.com.ideabreed.nepalisignageremote.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Add screen for a text (HTML allowed): Save sends the text with the duration, effect and fit.
 * Empty text sends nothing.
 */
public abstract class BaseTextActivity extends BaseContentActivity {

    protected EditText contentText;

    protected String text;
    protected Integer time;
    protected String effect;
    protected boolean fit;

    protected BaseTextActivity(int nameId) {
        this(nameId, false);
    }

    protected BaseTextActivity(int nameId, boolean edit) {
        super(nameId, edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpForm(R.layout.activity_add_text);
        contentText = findViewById(R.id.content_text);
    }

    @Override
    public void onClick(View v) {
        if (v == saveBtn) {
            text = contentText.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.form_type_first, Toast.LENGTH_SHORT).show();
                return;
            }
            time = readDuration();
            if (time == null) {
                return;
            }
            effect = readEffect();
            fit = fitBox.isChecked();
            send(upload(time, text, effect, fit));
        }
    }

    /**
     * Builds the screen's call: each screen names its region's add or edit call.
     */
    protected abstract Call<ResponseBody> upload(Integer time, String text, String effect, Boolean fit);

}
