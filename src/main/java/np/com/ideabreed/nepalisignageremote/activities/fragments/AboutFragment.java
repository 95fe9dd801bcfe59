/*
 * Shows a web page inside the app: onCreateView inflates fragment_about, and onViewCreated finds
 * its web_view and loads a fixed address with JavaScript enabled.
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
public class AboutFragment extends Fragment {

    WebView webView;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here rather than in onCreateView because the inflated view is handed back in
        // once onCreateView has returned it.
        webView = view.findViewById(R.id.web_view);
        // WebView runs no page scripts unless this is set; the SuppressLint annotation silences
        // the lint warning it raises.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://company.example/");
    }
}
