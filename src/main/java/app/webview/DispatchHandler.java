/*
 * Gathers a set of unrelated single-method callbacks in one class, so one instance can be handed
 * to camera, window-inset, flag, ID3, list-mapping and crypto registration points. Most methods
 * behave the same for every instance; only apply reads variant, and its case 14 builds further
 * instances with variant 16 to map list elements. The crypto pair turns a protobuf AES-CMAC key
 * serialization into parameters and a key, and builds a MAC primitive from such a key only when
 * FIPS compatibility allows. Failures in flag writes are routed to CrashGuard rather than thrown.
 */
package app.webview;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/** Implements several single-method callbacks; {@link #variant} selects the behaviour where one needs it. */
public final class DispatchHandler implements OnApplyWindowInsetsListener, RingBuffer.OnRemoveCallback,
        flags.EnabledCallback, media.Id3FramePredicate, functions.Consumer, views.ViewPredicate,
        functions.Function, lists.MapFunction, crypto.PrimitiveConstructionFunction, crypto.KeyParsingFunction {
    /**
     * Fixed at construction; only apply branches on it, with 13, 14 and any other value giving
     * three behaviours.
     */
    public final int variant;

    public DispatchHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Returns the framework constant as is; the camera2 key getters here add no logic of their
     * own.
     */
    public static CameraCharacteristics.Key getZoomRatioRangeKey() {
        return CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
    }

    public static CaptureRequest.Key getZoomRatioKey() {
        return CaptureRequest.CONTROL_ZOOM_RATIO;
    }

    public static WindowInsets getConsumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * A plain cast, so passing anything that is not a WindowInsetsAnimation throws
     * ClassCastException.
     */
    public static WindowInsetsAnimation asWindowInsetsAnimation(Object animation) {
        return (WindowInsetsAnimation) animation;
    }

    public static CameraCharacteristics.Key getStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    @Override
    public boolean test(View focusedView) {
        // View.hasFocus is true when the view itself or one of its descendants holds focus, so a
        // container passes while a child is focused.
        return focusedView.hasFocus();
    }

    /**
     * Only dereferences field items, so a null list fails here with NullPointerException.
     */
    @Override
    public void accept(Object value) {
        ((values.ItemList) value).items.getClass();
    }

    /**
     * Variant 13 gives the item's simple class name, 14 maps getItemList().items with a variant 16
     * handler, every other variant reads field value.
     */
    @Override
    public Object apply(Object value) {
        // Example: new DispatchHandler(14).apply(owner) maps each element of owner's items through
        // a variant 16 handler, which falls to default and returns that element's value field.
        switch (variant) {
            case 13: {
                values.Item item = (values.Item) value;
                return item.getClass().getSimpleName();
            }
            case 14:
                return lists.ImmutableLists.copyOf(lists.Lists.transform(
                        ((values.ItemListOwner) value).getItemList().items, new DispatchHandler(16)));
            default:
                return ((values.ValueHolder) value).value;
        }
    }

    /**
     * Sets Toggle.enabled to the given value unless Toggle is listed in CrashGuard.crashed; any
     * Throwable goes to CrashGuard.handleThrowable instead of propagating.
     */
    @Override
    public void onResult(boolean enabled) {
        // The two branches differ only in the value written; the crashed check comes before each
        // write, so once Toggle is listed the write is skipped entirely.
        if (enabled) {
            flags.Toggle instance = flags.Toggle.INSTANCE;
            if (!crashshield.CrashGuard.crashed.contains(flags.Toggle.class)) {
                try {
                    flags.Toggle.enabled.set(true);
                } catch (Throwable e) {
                    crashshield.CrashGuard.handleThrowable(e, flags.Toggle.class);
                }
            }
        } else {
            flags.Toggle instance = flags.Toggle.INSTANCE;
            if (!crashshield.CrashGuard.crashed.contains(flags.Toggle.class)) {
                try {
                    flags.Toggle.enabled.set(false);
                } catch (Throwable e) {
                    crashshield.CrashGuard.handleThrowable(e, flags.Toggle.class);
                }
            }
        }
    }

    // Matches the frame ids "COMM" and "MLLT"; with version 2 the last byte is not checked.
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // Since && binds tighter than ||, this is two alternatives, each requiring its first three
        // bytes to match; version 2 accepts any fourth byte in either.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public Object constructPrimitive(crypto.Key key) throws GeneralSecurityException {
        crypto.AesCmacKey cmacKey = (crypto.AesCmacKey) key;
        // The primitive is created before the FIPS check, so an error from its constructor
        // surfaces before the FIPS-mode exception.
        crypto.AesCmacPrimitive mac = new crypto.AesCmacPrimitive(cmacKey);
        // Fails when FipsCompatibility.isCompatible(1) reports false.
        if (!crypto.FipsCompatibility.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return mac;
    }

    @Override
    public crypto.Key parseKey(crypto.ProtoKeySerialization serialization) throws GeneralSecurityException {
        // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException
        // rather than being wrapped in GeneralSecurityException.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            // Parsed with an empty extension registry; malformed bytes raise
            // InvalidProtocolBufferException, which the catch turns into GeneralSecurityException.
            AesCmacKey protoKey = AesCmacKey.parseFrom(serialization.value,
                    com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            crypto.AesCmacBuilder parametersBuilder = new crypto.AesCmacBuilder(16);
            parametersBuilder.b = null;
            parametersBuilder.c = null;
            // Overwritten below by the variant read from serialization.outputPrefixType.
            parametersBuilder.d = AesCmacParameters.Variant.NO_PREFIX;
            // The key size comes from the actual length of the key bytes, so 32 bytes of key
            // material gives a size of 32.
            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size());
            int tagSize = protoKey.getParams().getTagSize();
            // Accepted tag sizes run from 10 to 16 inclusive; a size of 9 or 17 is rejected.
            if (tagSize < 10 || 16 < tagSize) {
                throw new GeneralSecurityException(util.Messages.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
            }
            parametersBuilder.c = tagSize;
            parametersBuilder.d = crypto.AesCmacProtoSerialization.toVariant(serialization.outputPrefixType);
            // Parameters must be built before the key builder, which takes them as its b field;
            // any IllegalArgumentException thrown inside the try, including from these builders,
            // is rethrown as GeneralSecurityException.
            AesCmacParameters parameters = parametersBuilder.buildParameters();
            crypto.AesCmacBuilder keyBuilder = new crypto.AesCmacBuilder(15);
            keyBuilder.c = null;
            keyBuilder.d = null;
            keyBuilder.b = parameters;
            byte[] keyBytes = protoKey.getKeyValue().toByteArray();
            keyBuilder.c = new crypto.TaggedValue(Bytes.copyFrom(keyBytes), 21);
            // The id requirement comes from serialization.idRequirement and may be null.
            keyBuilder.d = serialization.idRequirement;
            return keyBuilder.buildKey();
        } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets are returned unchanged, so nothing is consumed by this listener.
        return insets;
    }

    /**
     * Closing the evicted ImageProxy releases its image when the ring buffer drops it; an element
     * that is not an ImageProxy throws ClassCastException.
     */
    @Override
    public void onRemove(Object image) {
        ((ImageProxy) image).close();
    }
}
