package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Edit screen for an image or a video. Shows the extras the list adapters put (fileId, fileName,
 * filePath, effect, pickTime as Integer, isFit as boolean); Save sends a newly picked file, or
 * else the stored file at filePath, for that fileId.
 */
public abstract class BaseEditFileActivity extends BaseFileActivity {

    protected String fileId;
    String filePath;

    protected BaseEditFileActivity(String kind, int nameId) {
        super(kind, nameId, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fileId = intent.getStringExtra("fileId");
        fileName = intent.getStringExtra("fileName");
        filePath = intent.getStringExtra("filePath");
        fileNameText.setText(fileName);
        showValues(String.valueOf(intent.getIntExtra("pickTime", 0)), intent.getStringExtra("effect"),
                intent.getBooleanExtra("isFit", false));
    }

    @Override
    protected boolean hasFile() {
        return fileUri != null || (filePath != null && !filePath.isEmpty());
    }

    @Override
    protected MultipartBody.Part filePart() throws IOException {
        if (fileUri != null) {
            return super.filePart();
        }
        RequestBody body = RequestBody.create(MediaType.parse(kind + "/*"), new File(filePath));
        return MultipartBody.Part.createFormData("image", fileName, body);
    }

    @Override
    protected void onSaved(ResponseBody body) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
