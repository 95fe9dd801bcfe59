/*
 * Lets a user pick an image or video and posts it together with its display settings. Subclasses
 * supply their region's call through upload, and edit screens widen hasFile and filePart to cover
 * a stored file. onCreate builds the shared form and the picker's answer sets fileUri and
 * fileName. save then checks for a file, checks the duration and reads the bytes before passing
 * the six parts to send from BaseContentActivity.
 */
package np.com.ideabreed.nepalisignageremote.activities.secondaryActivities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import np.com.ideabreed.nepalisignageremote.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Add screen for an image or a video: Pick opens ACTION_GET_CONTENT for the kind, and Save sends
 * the chosen file as the multipart part "image" with the duration, effect, kind and fit.
 */
public abstract class BaseFileActivity extends BaseContentActivity {

    /**
     * Matches the picker's answer in onActivityResult to this request; answers with any other
     * request code are ignored here.
     */
    private static final int PICK_FILE = 2;

    /**
     * "image" or "video": the sid in the path, the type part and the picker's mime type.
     */
    protected final String kind;
    protected TextView fileNameText;
    MaterialButton pickBtn;
    /**
     * Set only by a successful pick and null until then, so hasFile is false on a fresh add
     * screen.
     */
    protected Uri fileUri;
    /**
     * The picker's display name, or the last path segment when the provider gives none; it also
     * names the uploaded part.
     */
    protected String fileName;

    protected BaseFileActivity(String kind, int nameId) {
        this(kind, nameId, false);
    }

    protected BaseFileActivity(String kind, int nameId, boolean edit) {
        super(nameId, edit);
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and the shared fields, so it must come before the file views are looked
        // up here and before an edit screen calls showValues.
        setUpForm(R.layout.activity_add_file);
        fileNameText = findViewById(R.id.content_file_name);
        pickBtn = findViewById(R.id.content_pick_btn);
        pickBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == pickBtn) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(kind + "/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_FILE);
        }
        // Checked separately from the pick button, so each view runs only its own action.
        if (v == saveBtn) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or an answer without a Uri, keeps the earlier choice and the shown
        // name.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            fileName = displayName(fileUri);
            fileNameText.setText(fileName);
        }
    }

    private void save() {
        // Checks run in order, file first and then duration; each failure shows a toast and
        // returns before any request is made.
        if (!hasFile()) {
            Toast.makeText(this, R.string.form_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        Integer time = readDuration();
        if (time == null) {
            return;
        }
        MultipartBody.Part file;
        try {
            // The file is read before the call is built, so a read error stops the save with a
            // toast.
            file = filePart();
        } catch (IOException e) {
            Toast.makeText(this, "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType plain = MediaType.parse("text/plain");
        // The arguments follow upload's parameter order. The duration goes as text, e.g. 5000
        // becomes "5000", and the fit box as "true" or "false".
        send(upload(RequestBody.create(plain, userId),
                RequestBody.create(plain, String.valueOf(time)),
                file,
                RequestBody.create(plain, readEffect()),
                RequestBody.create(plain, kind),
                RequestBody.create(plain, String.valueOf(fitBox.isChecked()))));
    }

    protected boolean hasFile() {
        return fileUri != null;
    }

    /**
     * The picked file read through the ContentResolver, as the part "image" under its display
     * name.
     */
    protected MultipartBody.Part filePart() throws IOException {
        // Copies the whole file into memory in 8192-byte chunks until read returns -1, then sends
        // the bytes as one body.
        InputStream in = getContentResolver().openInputStream(fileUri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        String type = getContentResolver().getType(fileUri);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : kind + "/*"), out.toByteArray());
        return MultipartBody.Part.createFormData("image", fileName, body);
    }

    private String displayName(Uri uri) {
        String name = null;
        // A null projection asks for all columns. The column index is -1 when DISPLAY_NAME is
        // absent, which is why it is checked before reading.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst() && index >= 0) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        // E.g. a Uri ending in "/media/42" with no display name gives "42".
        return name != null ? name : uri.getLastPathSegment();
    }

    /**
     * Builds the screen's call: each screen names its region's add or edit call.
     */
    protected abstract Call<ResponseBody> upload(RequestBody uId, RequestBody time, MultipartBody.Part file,
                                                 RequestBody effect, RequestBody type, RequestBody fit);

}
