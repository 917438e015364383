package app.webview;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {

    public final DisplayTracker tracker;

    public DownloadStartListener(DisplayTracker tracker) {

        this.tracker = tracker;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The download is handed to the host through runOnMainThread, as a DownloadStartReport
        // carrying all five arguments.
        tracker.host.runOnMainThread(new DownloadStartReport(this, url, userAgent, contentDisposition, mimetype, contentLength));
    }
}
