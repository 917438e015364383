/*
 * Captures one download's details so the send can run later as a Runnable. When run, it sends them
 * once on the download listener's onDownloadStart channel.
 */
package app.webview;

import java.util.Arrays;

// Reports a download to the app's Dart side, on the download listener's channel.
public final class DownloadStartReport implements Runnable {

    private final DownloadStartListener listener;
    private final String url;
    private final String userAgent;
    private final String contentDisposition;
    private final String mimetype;
    private final long contentLength;

    public DownloadStartReport(DownloadStartListener listener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.listener = listener;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // The Dart side reads these arguments by position: the listener itself, then the url, user
        // agent, content disposition, mime type, and the length boxed to Long.
        listener.tracker.host.messenger.send("dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart",
                Arrays.asList(listener, url, userAgent, contentDisposition, mimetype, contentLength));
    }
}
