// Stand-in for PRDownloader's Error (com.downloader), a library no registry here serves.
package com.downloader;

/**
 * Why a download failed: the server answered an error status, or the connection failed.
 */
public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
