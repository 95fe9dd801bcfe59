/*
 * Serves as the entry screen. If SharedPrefs already reports a login, it opens MainActivity and
 * closes itself without showing any UI. Otherwise it shows the form, and a click on loginBtn
 * checks that both fields are filled before calling login. login sends the credentials through an
 * RxJava chain, running the request on the io scheduler and the callbacks on the main thread. On
 * success it writes the user id, credentials and token into prefs, replaces the table_user row in
 * Room, and moves to MainActivity; on error it shows a toast.
 */
package np.com.ideabreed.nepalisignageremote.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBUserModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassWeather;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.models.ModelLogin;
import np.com.ideabreed.nepalisignageremote.activities.util.SharedPrefs;

import retrofit2.HttpException;

/**
 * Launcher. A signed-in user goes straight to MainActivity; otherwise the user signs in with
 * username and password, and the user's id, a token and the user row are stored.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for Log.d messages from this screen.
     */
    private static final String LOGIN = "LOGIN";

    TextInputEditText usernameInput, passwordInput;
    MaterialButton loginBtn;
    SharedPrefs prefs;
    DBDataBase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be ready before anything else, because the login check decides whether the
        // layout is inflated at all.
        prefs = new SharedPrefs(LoginActivity.this);
        if (prefs.isLoggedIn()) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish removes this screen so Back from MainActivity does not return to it. The
            // return skips setContentView, so db and the views stay null on that path.
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // The database is opened only when the form is shown; onNext uses db, so it depends on
        // this line having run.
        db = DBDataBase.getInstance(LoginActivity.this);

        usernameInput = findViewById(R.id.login_username);
        passwordInput = findViewById(R.id.login_password);
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity; loginBtn is the only view given this listener.
        if (v == loginBtn) {
            // The username is trimmed but the password is sent as typed. A username made only of
            // spaces therefore counts as empty and is rejected.
            String username = String.valueOf(usernameInput.getText()).trim();
            String password = String.valueOf(passwordInput.getText());
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Enter username and password", Toast.LENGTH_SHORT).show();
                return;
            }
            login(username, password);
        }
    }

    private void login(final String username, final String password) {
        // subscribeOn runs the network call on an io thread, and observeOn moves onNext and
        // onError to the main thread. That is needed because they show toasts and start
        // activities.
        BaseClassWeather.getApiEnd()
                .getAllItemsLogin(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModelLogin modelLogin) {
                        Log.d(LOGIN, "onNext: " + new Gson().toJson(modelLogin));
                        // "id" is what every fragment sends as the user id; "u_token" is what
                        // SharedPrefs.isLoggedIn() reads.
                        prefs.setPreferences("id", modelLogin.getId());
                        prefs.setPreferences("u_token", modelLogin.getId());
                        // The username and password are stored as entered in the form, not as
                        // returned by the server.
                        prefs.setPreferences(SharedPrefs.USERNAME, username);
                        prefs.setPreferences(SharedPrefs.PASSWORD, password);

                        // id is not set, so it stays 0 and the insert gets a generated key.
                        DBUserModel userModel = new DBUserModel();
                        userModel.setName(modelLogin.getName());
                        userModel.setAddress(modelLogin.getAddress());
                        userModel.setUserName(modelLogin.getUsername());
                        userModel.setPassword(modelLogin.getPassword());
                        userModel.setUserType(modelLogin.getUserType());
                        userModel.setCreated(modelLogin.getCreated());
                        userModel.setV(modelLogin.getV());
                        // Deleting before inserting leaves table_user holding only this one user.
                        db.dbdao().deleteAllUser();
                        db.dbdao().insertUser(userModel);
                        Log.d(LOGIN, "onNext: user inserted into database");

                        Toast.makeText(LoginActivity.this, "Signed in", Toast.LENGTH_SHORT).show();
                        // As at start-up, finish keeps this screen off the back stack once signed
                        // in.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(LOGIN, "onError: " + e.getMessage());
                        // The server answers 404 for a wrong username or password.
                        if (e instanceof HttpException
                                && (((HttpException) e).code() == 404 || ((HttpException) e).code() == 401)) {
                            Toast.makeText(LoginActivity.this, "Wrong username or password", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other HTTP status and any network failure show the raw exception
                            // message.
                            Toast.makeText(LoginActivity.this, "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
