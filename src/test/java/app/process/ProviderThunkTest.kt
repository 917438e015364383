/*
 * Tests ProviderThunk, which maps a payload and an integer tag to a result when invoked. Each tag
 * expects its own payload type. The tags cover UUIDs, configuration and its extensions, theme
 * values, media and creative types, the share authority, consent documents, transition ids, in-app
 * update completion, serial descriptors and value wrappers. A missing field or an unrecognised
 * string makes a tag return null.
 */
package app.process

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.params.ConsentParams
import app.params.doc
import app.params.raw
import appupdate.AppUpdateManager
import appupdate.ServiceConnection
import appupdate.UpdateService
import channel.ConfigHolder
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler
import config.ConfigSchema
import config.Configuration
import deferred.DeferredValue
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.elementNames
import media.MediaPayload
import media.TrackingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import plugin.PluginValue
import plugin.PluginValueWrapper
import serialization.ObjectSerializer
import serialization.TaggedValues
import theme.ValueSet
import types.CreativeType
import types.MediaKind
import updates.InAppUpdateHandler
import java.util.UUID

/**
 * Used only as an annotation instance, to check that a built descriptor keeps the annotations it
 * was given.
 */
annotation class Tagged

@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ProviderThunkTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a thunk for one payload and tag and runs it at once.
     */
    private fun run(payload: Any?, tag: Int) = ProviderThunk(payload, tag).invoke()

    @Test
    fun uuidConfigurationAndExtensions() {
        val id = run(UuidProvider(), 0) as String
        assertNotEquals(id, run(UuidProvider(), 0))
        // Parsing fails the test if the generated id is not in UUID form.
        UUID.fromString(id)
        val config = run(ConfigHolder(mapOf("configuration" to mapOf("extensions" to listOf(mapOf("type" to "x"), mapOf())))), 1)
        val extensions = run(config, 10) as List<Map<String, Any?>>
        // An extension map without "type" yields null for that entry.
        assertEquals(listOf("x", null), extensions.map { it.getValue("type") })
        // Without a configuration key the chained result is null, not an empty list.
        assertNull(run(run(ConfigHolder(emptyMap()), 1) as Configuration, 10))
    }

    @Test
    fun themeSetsOnlyPresentKeys() {
        val theme = mapOf("colorPrimary" to "#fff", "actionButtonsCornersRadius" to 8, "imagePreviewCanZoom" to true, "widgetCornersRadius" to 2.5)
        val set = run(ConfigSchema(mapOf("theme" to theme)), 11) as ValueSet
        // Each present value comes back unchanged with its own type: string, int, boolean and
        // double.
        assertEquals(listOf("#fff", 8, true, 2.5), listOf(set.colorPrimary!!.value, set.actionButtonsCornersRadius!!.value,
            set.imagePreviewCanZoom!!.value, set.widgetCornersRadius!!.value))
        assertNull(set.colorAccent)
        // A schema without a theme gives null rather than an empty set.
        assertNull(run(ConfigSchema(emptyMap()), 11))
    }

    @Test
    fun mediaKindsAndCreativeTypes() {
        assertEquals(CreativeType.Linear, run(TrackingEvent(mapOf("creativeType" to "linear")), 12))
        assertEquals(CreativeType.NonLinear, run(TrackingEvent(mapOf("creativeType" to "nonLinear")), 12))
        // Only "linear" and "nonLinear" map to a type; "banner" gives null.
        assertNull(run(TrackingEvent(mapOf("creativeType" to "banner")), 12))
        // Tag 9 reads the map's "player" entry, and tag 13 then reads that entry's mediaType.
        val player = run(mapOf("player" to mapOf("mediaType" to "video")), 9) as MediaPayload
        assertEquals(MediaKind.Video, run(player, 13))
        assertEquals(MediaKind.Audio, run(MediaPayload(mapOf("mediaType" to "audio")), 13))
        assertNull(run(MediaPayload(mapOf("mediaType" to "image")), 13))
        assertNull(run(mapOf("other" to 1), 9))
    }

    @Test
    fun shareAuthorityConsentAndTransition() {
        val authority = context.packageName + ".flutter.share_provider"
        assertEquals(authority, run(ShareHost(null, context), 8))
        // The authority is the package name plus ".flutter.share_provider", whether the activity
        // is null or set.
        assertEquals(authority, run(ShareHost(Robolectric.buildActivity(Activity::class.java).get(), context), 8))
        val consent = ConsentParams(raw("consentDocuments" to listOf(doc("a"), doc("b"))))
        // Tags 14 and 15 both return the consent documents in input order.
        assertEquals(listOf("Doc a", "Doc b"), (run(consent, 14) as List<model.Document>).map { it.name })
        assertEquals(listOf("a", "b"), (run(consent, 15) as List<model.Document>).map { it.id })
        val id = UUID.randomUUID()
        assertEquals(id, run(app.params.TransitionParams(raw("id" to "$id")), 16))
    }

    @Test
    fun completesUpdateOnlyWhenConnected() {
        assertEquals(Unit, run(InAppUpdateHandler(null), 6))
        assertEquals(Unit, run(InAppUpdateHandler(AppUpdateManager(UpdateService(null), context)), 6))
        // When the update service has no connection, the run still returns Unit and the failure
        // shows only in the PlayCore log.
        assertEquals("AppUpdateService : onError(-9)", ShadowLog.getLogsForTag("PlayCore").last().msg)
        val connection = ServiceConnection(Handler(Looper.getMainLooper()))
        run(InAppUpdateHandler(AppUpdateManager(UpdateService(connection), context)), 6)
        // With a connection, the work is posted to the main looper instead of running inline.
        // Idling the looper runs it, so nothing stays queued.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun buildsSerialDescriptorsAndValues() {
        val unit = run(ObjectSerializer(emptyList()), 4) as SerialDescriptor
        val tagged = run(ObjectSerializer(listOf(Tagged())), 4) as SerialDescriptor
        assertEquals(listOf("kotlin.Unit", StructureKind.OBJECT, listOf(Tagged())), listOf(tagged.serialName, tagged.kind, tagged.annotations))
        // Tag 2 gives equal results for both descriptors, so the annotations do not change its
        // output.
        assertEquals(run(unit, 2), run(tagged, 2))
        for (base in listOf(CharSequence::class, Comparable::class)) {
            val expected = PolymorphicSerializer(base).descriptor
            val descriptor = run(PolymorphicSerializer(base), 17) as SerialDescriptor
            // Only the serial name and the element names are compared, not whole descriptors.
            assertEquals(listOf(expected.serialName, expected.elementNames.toList()), listOf(descriptor.serialName, descriptor.elementNames.toList()))
        }
        val values = arrayOf<Any?>(1, "a")
        // The wrapper keeps the very array that was passed in, not a copy.
        assertSame(values, (run(values, 7) as TaggedValues).values)
        // Tag 99 takes a list of deferred values and returns the computed result, here "v".
        assertEquals("v", run(arrayListOf(object : DeferredValue { override fun compute() = "v" }), 99))
        assertEquals("sdk", run(MethodCallHandler("sdk"), 3))
        val value = PluginValue()
        assertSame(value, (run(value, 5) as PluginValueWrapper).value)
    }
}
