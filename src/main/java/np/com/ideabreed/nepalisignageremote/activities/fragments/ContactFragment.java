/*
 * Shows a web page inside the app: it inflates fragment_contact and, once the view exists, loads a
 * fixed address into its web_view with JavaScript turned on.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import np.com.ideabreed.nepalisignageremote.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ContactFragment extends Fragment {


    WebView webView;
    /**
     * The framework recreates fragments by calling this no-argument constructor, so state cannot
     * be passed in through constructor arguments.
     */
    public ContactFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        // Scripts stay off in a WebView until they are enabled here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://company.example/");
    }
}
