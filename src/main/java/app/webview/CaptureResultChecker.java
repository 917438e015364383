/*
 * Tests a capture result by the auto-exposure, auto-focus and auto-white-balance states it
 * reports. It accepts the result only when each state is absent or settled.
 */
package app.webview;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.function.Predicate;

// Checks capture results for the capture steps; kind 3 accepts a result whose auto-exposure,
// auto-focus and auto-white-balance have settled (a missing state counts as settled).
public final class CaptureResultChecker implements Predicate<TotalCaptureResult> {

    public final int kind;

    public CaptureResultChecker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(TotalCaptureResult result) {
        // Any of these keys may be unset in a result, so each state is read as a nullable Integer
        // and checked for null before it is compared.
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
        // The null check must come first, because comparing an Integer with an int constant
        // unboxes it and would throw on null. For example, AE locked, AF null and AWB converged
        // pass, while an AF state that is still scanning fails.
        return (ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED)
                && (af == null || af == CaptureResult.CONTROL_AF_STATE_INACTIVE || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)
                && (awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED || awb == CaptureResult.CONTROL_AWB_STATE_LOCKED);
    }
}
