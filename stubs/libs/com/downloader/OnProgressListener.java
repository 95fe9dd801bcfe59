// Stand-in for PRDownloader's OnProgressListener (com.downloader), a library no registry here serves.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
