// Stand-in for PRDownloader's OnPauseListener (com.downloader), a library no registry here serves.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
