/*
 * Tests DispatchHandler, whose constructor int picks among unrelated behaviours: Tink AES-CMAC key
 * parsing and primitive creation, ID3 frame-id matching, focus checks, value unwrapping, a global
 * enabled flag, and camera and window-inset passthroughs. Most tests share `handler`, built with
 * variant 0. The tests for primitive creation and for the enabled flag change static state and
 * restore it in `finally`, so later tests still see the defaults.
 */
package app.webview

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.view.View
import android.view.WindowInsets
import android.widget.EditText
import android.widget.LinearLayout
import androidx.camera.core.ImageProxy
import androidx.core.view.WindowInsetsCompat
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.proto.AesCmacKey
import com.google.crypto.tink.proto.AesCmacParams
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.util.Bytes
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchHandlerTest {
    private val handler = DispatchHandler(0)
    /**
     * Type URL of the AES-CMAC proto key. parseKey throws IllegalArgumentException for any other
     * URL.
     */
    private val url = "type.googleapis.com/google.crypto.tink.AesCmacKey"

    /**
     * Builds a serialized AES-CMAC key whose key bytes run 0, 1, …, size-1, with TINK output
     * prefix and id requirement 7. The defaults give version 0, a 16-byte tag and a 32-byte key,
     * which parsesAesCmacKeys expects to parse unchanged.
     */
    private fun parse(version: Int = 0, tag: Int = 16, type: String = url, size: Int = 32) = handler.parseKey(crypto.ProtoKeySerialization(type,
        AesCmacKey.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(ByteArray(size) { it.toByte() }))
            .setParams(AesCmacParams.newBuilder().setTagSize(tag)).build().toByteString(), OutputPrefixType.TINK, 7)) as crypto.AesCmacKey

    @Test
    fun parsesAesCmacKeys() {
        val key = parse()
        assertEquals(32, key.parameters.keySizeBytes)
        assertEquals(16, key.parameters.cryptographicTagSizeBytes)
        assertEquals(AesCmacParameters.Variant.TINK, key.parameters.variant)
        assertArrayEquals(ByteArray(32) { it.toByte() }, (key.keyBytes.value as Bytes).toByteArray())
        assertEquals(7, key.idRequirement)
        // Tag size 10 and a 16-byte key are still accepted.
        assertEquals(10, parse(tag = 10).parameters.cryptographicTagSizeBytes)
        assertEquals(16, parse(size = 16).parameters.keySizeBytes)
        // A wrong type URL fails with IllegalArgumentException, unlike the malformed keys below,
        // which fail with GeneralSecurityException.
        assertThrows(IllegalArgumentException::class.java) { parse(type = "other") }
        // The rejected inputs are version 1, tag sizes 9 and 17 (just outside the accepted 10 and
        // 16 above), a 20-byte key, and a one-byte payload that does not parse as a key proto.
        for (bad in listOf({ parse(version = 1) }, { parse(tag = 9) }, { parse(tag = 17) }, { parse(size = 20) },
                { handler.parseKey(crypto.ProtoKeySerialization(url, ByteString.copyFrom(byteArrayOf(9)), OutputPrefixType.RAW, null)) })) {
            assertThrows(GeneralSecurityException::class.java) { bad() }
        }
    }

    @Test
    fun createsAesCmacPrimitive() {
        val key = parse()
        // The primitive keeps the very key instance it was built from, and a key of any other type
        // fails the cast.
        assertSame(key, (handler.constructPrimitive(key) as crypto.AesCmacPrimitive).key)
        assertThrows(ClassCastException::class.java) { handler.constructPrimitive(object : crypto.Key() {}) }
        // fipsOnly is global, so it is reset in `finally`; if it stayed set, every later primitive
        // creation would fail.
        crypto.FipsCompatibility.fipsOnly = true
        try {
            val e = assertThrows(GeneralSecurityException::class.java) { handler.constructPrimitive(parse()) }
            assertEquals("Can not use AES-CMAC in FIPS-mode.", e.message)
        } finally {
            crypto.FipsCompatibility.fipsOnly = false
        }
    }

    @Test
    fun matchesId3Frames() {
        // Passes the version and then the four characters' codes of a frame id to evaluate.
        fun id(s: String, version: Int = 3) = handler.evaluate(version, s[0].code, s[1].code, s[2].code, s[3].code)
        // COMM and MLLT match under version 3, while COMX and MLLX match only when the first
        // argument is 2. TIT2 does not match under 2.
        assertTrue(id("COMM") && id("MLLT") && id("COMX", 2) && id("MLLX", 2))
        assertFalse(id("COMX") || id("MLLX") || id("TIT2", 2))
    }

    @Test
    fun checksFocus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LinearLayout(activity)
        val field = EditText(activity)
        layout.addView(field)
        activity.setContentView(layout)
        // Before anything has focus the layout fails the check. After the child EditText takes
        // focus, both the child and its parent pass.
        assertFalse(handler.test(layout))
        field.requestFocus()
        assertTrue(handler.test(layout) && handler.test(field))
    }

    @Test
    fun appliesByVariant() {
        // Variant 13 returns the constant "Item". Variant 14 unwraps an ItemListOwner into the
        // values of its holders, as a list that rejects additions.
        assertEquals("Item", DispatchHandler(13).apply(values.Item()))
        val list = DispatchHandler(14).apply(values.ItemListOwner(values.ItemList(listOf(values.ValueHolder("x"), values.ValueHolder("y"))))) as MutableList<Any>
        assertEquals(listOf("x", "y"), list)
        assertThrows(UnsupportedOperationException::class.java) { list.add("z") }
        // Variant 0 returns the value held by a ValueHolder.
        assertEquals("v", handler.apply(values.ValueHolder("v")))
    }

    @Test
    fun setsEnabledFlagUnlessListed() {
        // onResult writes its argument into the global flags.Toggle.enabled.
        handler.onResult(true)
        assertTrue(flags.Toggle.enabled.get())
        handler.onResult(false)
        assertFalse(flags.Toggle.enabled.get())
        val flag = flags.Toggle.enabled
        // With the flag nulled, onResult fails, and CrashGuard records Toggle's class instead of
        // the exception escaping.
        flags.Toggle.enabled = null
        try {
            handler.onResult(true)
            assertTrue(crashshield.CrashGuard.crashed.contains(flags.Toggle::class.java))
            flags.Toggle.enabled = flag
            // Once Toggle is recorded as crashed, onResult no longer writes the flag, so it stays
            // false even after the flag object is restored.
            handler.onResult(true)
            assertFalse(flag.get())
        } finally {
            // Restores the flag and clears the crash record so that other tests start unaffected.
            flags.Toggle.enabled = flag
            crashshield.CrashGuard.crashed.clear()
        }
    }

    @Test
    fun passesCameraAndInsetCallbacks() {
        val closed = AtomicBoolean()
        // onRemove closes the image it is given.
        handler.onRemove(object : ImageProxy { override fun close() = closed.set(true) })
        assertTrue(closed.get())
        // Insets are returned as the same instance they came in as.
        assertSame(WindowInsetsCompat.CONSUMED, handler.onApplyWindowInsets(View(RuntimeEnvironment.getApplication()), WindowInsetsCompat.CONSUMED))
        handler.accept(values.ItemList(listOf(1)))
        // A list holder with a null list makes accept throw NullPointerException.
        assertThrows(NullPointerException::class.java) { handler.accept(values.ItemList(null)) }
        // The static getters return the matching camera2 keys and the platform's consumed insets.
        assertEquals(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, DispatchHandler.getZoomRatioRangeKey())
        assertEquals(CaptureRequest.CONTROL_ZOOM_RATIO, DispatchHandler.getZoomRatioKey())
        assertEquals(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, DispatchHandler.getStreamUseCasesKey())
        assertSame(WindowInsets.CONSUMED, DispatchHandler.getConsumedInsets())
    }
}
