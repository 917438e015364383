// Stand-in for the camera's capture-result listener: its future completes, through the completer,
// with the first capture result the check accepts.
package camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.webview.WebViewChannelHandler;

import futures.CallbackFuture;

import java.util.function.Predicate;

public final class CaptureResultListener {

    public CallbackToFutureAdapter.Completer<Object> completer;
    public final CallbackFuture future;
    private final Predicate<TotalCaptureResult> check;

    public CaptureResultListener(Predicate<TotalCaptureResult> check) {
        this.check = check;
        future = new CallbackFuture(new WebViewChannelHandler(this, 0));
    }

    // Called by the device for each capture result.
    public void onCaptureResult(TotalCaptureResult result) {
        if (check.test(result))
            completer.set(result);
    }
}
