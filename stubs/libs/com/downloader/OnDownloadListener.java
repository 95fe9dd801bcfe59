// Stand-in for PRDownloader's OnDownloadListener (com.downloader), a library no registry here serves.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
