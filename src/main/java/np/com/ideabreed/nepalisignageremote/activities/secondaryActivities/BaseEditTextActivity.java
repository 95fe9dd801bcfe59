package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import okhttp3.ResponseBody;

/**
 * Edit screen for a text. By default it reads the extras the left and right text adapters put
 * (fileId, fileName holding the text, effect, pickTime as Integer, isFit as boolean); screens whose
 * adapter puts other keys or types override readExtras.
 */
public abstract class BaseEditTextActivity extends BaseTextActivity {

    protected String fileId;

    protected BaseEditTextActivity(int nameId) {
        super(nameId, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras(getIntent());
    }

    protected void readExtras(Intent intent) {
        fileId = intent.getStringExtra("fileId");
        contentText.setText(intent.getStringExtra("fileName"));
        showValues(String.valueOf(intent.getIntExtra("pickTime", 0)), intent.getStringExtra("effect"),
                intent.getBooleanExtra("isFit", false));
    }

    @Override
    protected void onSaved(ResponseBody body) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
