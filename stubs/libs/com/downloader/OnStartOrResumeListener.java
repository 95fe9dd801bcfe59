// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader), a library no registry here serves.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
