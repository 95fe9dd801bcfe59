// Stand-in for PRDownloader (com.downloader), a library no registry here serves.
package com.downloader;

import android.content.Context;

/**
 * Entry point: download(url, dirPath, fileName).build() gives a request, start(listener) runs it.
 */
public class PRDownloader {

    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
