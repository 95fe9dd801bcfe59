// Stand-in for PRDownloader's OnCancelListener (com.downloader), a library no registry here serves.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
