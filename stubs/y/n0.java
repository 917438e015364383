// Stand-in for the camera's capture-result listener: its future (b) completes, through the completer
// (a), with the first capture result the check accepts.
package y;

import android.hardware.camera2.TotalCaptureResult;

import app.webview.WebViewChannelHandler;

import java.util.function.Predicate;

public final class n0 {

    public a1.j_2 a;
    public final a1.m_2 b;
    private final Predicate<TotalCaptureResult> check;

    public n0(Predicate<TotalCaptureResult> check) {
        this.check = check;
        b = new a1.m_2(new WebViewChannelHandler(this, 0));
    }

    // Called by the device for each capture result.
    public void onCaptureResult(TotalCaptureResult result) {
        if (check.test(result))
            a.b(result);
    }
}
