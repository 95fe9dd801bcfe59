package np.com.ideabreed.nepalisignageremote;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import np.com.ideabreed.nepalisignageremote.activities.database.DBDAO;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a MockWebServer that stands in for the signage server,
 * the feeds and the forecast: each test says what "METHOD /path" answers (query left out); any
 * other request gets 404. Every request is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String USER = "5f1e2d3c4b5a697887960a1b";

    protected MockWebServer server;
    protected final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected Application app;
    /** What RxJava hands its global error handler, which on a phone ends the app. */
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        DBDataBase.destroyInstance();
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(key(request));
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String base = server.url("/").toString();
        ConstantData.imagePath = base.substring(0, base.length() - 1);
        ConstantData.bbcNepaliPath = base + "feeds/bbc_nepali/";
        ConstantData.bbcEnglishPath = base + "feeds/bbc_english/";
        ConstantData.cnnPath = base + "feeds/cnn/";
        ConstantData.setoPath = base + "feeds/setopati/";
        ConstantData.weatherPath = base + "forecast/";
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A phone where the user granted what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        DBDataBase.getInstance(app).close();
        DBDataBase.destroyInstance();
        RxJavaPlugins.reset();
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    protected void answer(String methodAndPath, String json) {
        answers.put(methodAndPath, new MockResponse().setBody(json));
    }

    protected void answer(String methodAndPath, int code) {
        answers.put(methodAndPath, new MockResponse().setResponseCode(code).setBody("{}"));
    }

    /** Signs USER in as the sign-in screen does. */
    protected void signIn() {
        SharedPrefs prefs = new SharedPrefs(app);
        prefs.setPreferences("id", USER);
        prefs.setPreferences("u_token", USER);
    }

    protected DBDAO dao() {
        return DBDataBase.getInstance(app).dbdao();
    }

    /** Runs the main looper, as the phone would, until the condition holds (at most 15 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Runs the main looper for a while, long enough for what must not happen to show. */
    protected void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** Lets the network threads and the main looper run for a short while. */
    protected void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first recorded request to "METHOD /path" (query left out), or null. */
    protected RecordedRequest request(String methodAndPath) {
        for (RecordedRequest r : requests) {
            if (key(r).equals(methodAndPath)) {
                return r;
            }
        }
        return null;
    }

    private static String key(RecordedRequest request) {
        return request.getMethod() + " " + request.getPath().split("\\?")[0];
    }

    /** Where the app keeps a downloaded file: external storage IdeaBreedRemote/. */
    protected static File stored(String name) {
        return new File(Environment.getExternalStorageDirectory(), "IdeaBreedRemote/" + name);
    }

    /** The list laid out on a phone-sized screen, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** Two items of each kind (ids i1, i2, v1, v2, t1, t2), each of which the server deletes under the region. */
    protected String twoOfEachKind(String region) {
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (String id : new String[] {"i1", "i2", "v1", "v2", "t1", "t2"}) {
            String kind = id.startsWith("i") ? "image" : id.startsWith("v") ? "video" : "text";
            items.add("{\"_id\":\"" + id + "\",\"uId\":\"" + USER + "\"," + (kind.equals("text") ? "\"text\":\"T\"" : "\"image\":\"/uploads/" + id + "\"")
                    + ",\"time\":1000,\"effect\":\"fade_in\",\"type\":\"" + kind + "\",\"fit\":false}");
            answer("DELETE /delete/" + region + "/image/" + id, "{\"message\":\"deleted\"}");
        }
        return items.toString();
    }

    /**
     * Once the list shows two rows, taps the delete icon of each and says YES to each before either
     * answer arrives, then waits until both rows are gone.
     */
    protected void deleteFirstTwo(RecyclerView list, int icon) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        for (int position = 0; position < 2; position++) {
            laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(icon).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
