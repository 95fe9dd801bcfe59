// Stand-in for PRDownloader's Progress (com.downloader), a library no registry here serves.
package com.downloader;

/**
 * Bytes written so far and the total length (-1 when the server sends no length).
 */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
