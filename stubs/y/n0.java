// Stand-in for the camera's capture-result listener: its future (b) completes, through the completer
// (a), with the first capture result the check accepts.
package y;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.webview.WebViewChannelHandler;

import java.util.function.Predicate;

public final class n0 {

    public CallbackToFutureAdapter.Completer<Object> a;
    public final futures.CallbackFuture b;
    private final Predicate<TotalCaptureResult> check;

    public n0(Predicate<TotalCaptureResult> check) {
        this.check = check;
        b = new futures.CallbackFuture(new WebViewChannelHandler(this, 0));
    }

    // Called by the device for each capture result.
    public void onCaptureResult(TotalCaptureResult result) {
        if (check.test(result))
            a.set(result);
    }
}
