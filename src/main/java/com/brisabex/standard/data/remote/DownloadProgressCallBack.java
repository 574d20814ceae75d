/*
 * Receives download progress as a percentage, then completion or an error.
 */
package com.brisabex.standard.data.remote;

public interface DownloadProgressCallBack {
    void onProgressUpdate(int percent);

    void onProgressComplete();

    void onError();
}
