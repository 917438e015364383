/*
 * Runs one of several small jobs on a single payload, chosen by an integer tag. The constructor
 * stores the payload and the tag, and invoke() casts the payload to the type that tag expects and
 * returns that branch's result. When a branch only does side work, the result is Unit. Tags 0
 * through 17 each select a fixed branch; any other tag treats the payload as a list whose first
 * element is a DeferredValue and returns its compute() result. Nothing is cached, so each invoke()
 * repeats the work, and a payload of the wrong type fails with ClassCastException at the cast.
 */
package app.process

import android.util.Log
import appupdate.InstallException
import appupdate.LogFormatter
import appupdate.PlayCoreLogger
import appupdate.UpdateRequest
import channel.ConfigHolder
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler
import config.BooleanValue
import config.ConfigReader
import config.ConfigSchema
import config.Configuration
import config.DoubleValue
import config.IntValue
import config.StringValue
import deferred.DeferredValue
import media.MediaPayload
import media.TrackingEvent
import plugin.PluginValue
import plugin.PluginValueWrapper
import app.params.ConsentParams
import app.params.DocumentParams
import app.params.ExtensionParser
import app.params.TransitionParams
import serialization.ContextDescriptor
import serialization.DescriptorBuilder
import serialization.DescriptorHashes
import serialization.ObjectSerializer
import serialization.SerialDescriptorImpl
import serialization.TaggedValues
import theme.ValueSet
import types.CreativeType
import types.MediaKind
import updates.InAppUpdateHandler
import java.util.UUID
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A deferred computation whose work is selected by [tag] and which operates on [payload].
 */
class ProviderThunk(payload: Any?, tag: Int) : () -> Any? {

    /**
     * Kept untyped because the required runtime type depends on tag, so a mismatched payload and
     * tag only fails when invoke() runs.
     */
    @JvmField
    val payload = payload

    /**
     * Fixed for the life of the instance and read only by the when in invoke().
     */
    @JvmField
    val tag = tag

    /**
     * Most branches begin with a bare cast, which both checks the type and smart-casts payload so
     * the following lines can use its members.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                // The cast only checks the type, and the payload's contents are unused, so each
                // call returns a new random UUID string.
                payload as UuidProvider
                UUID.randomUUID().toString()
            }
            1 -> {
                payload as ConfigHolder
                // A missing "configuration" entry passes null to Configuration, while a value that
                // is not a map fails at the cast.
                Configuration(payload.values["configuration"] as Map<String, Any?>?)
            }
            2 -> {
                payload as SerialDescriptorImpl
                // The hash is computed from the descriptor together with its type-parameter
                // descriptors.
                DescriptorHashes.hashCodeImpl(payload, payload.typeParametersDescriptors)
            }
            3 -> MethodCallHandler.channelNameOf(payload as MethodCallHandler)
            4 -> {
                payload as ObjectSerializer
                val kind = StructureKind.OBJECT
                val typeParameters = emptyArray<SerialDescriptor>()
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == StructureKind.CLASS) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                // The builder is given only the serializer's annotations, so the element count
                // passed below is whatever this fresh builder holds in elementNames.
                val builder = DescriptorBuilder("kotlin.Unit")
                builder.annotations = payload.annotations
                SerialDescriptorImpl("kotlin.Unit", kind, builder.elementNames.size, typeParameters.toList(), builder)
            }
            5 -> PluginValueWrapper(payload as PluginValue)
            6 -> {
                payload as InAppUpdateHandler
                // A null appUpdateManager skips all update work and the branch still returns Unit.
                val updateManager = payload.appUpdateManager
                if (updateManager != null) {
                    val updateService = updateManager.service
                    val packageName = updateManager.context.packageName
                    val serviceConnection = updateService.connection
                    if (serviceConnection == null) {
                        // Not connected to the update service: log and report error code -9.
                        val logger = PlayCoreLogger.APP_UPDATE_SERVICE
                        val args = arrayOf<Any>(-9)
                        // The check means the message is formatted only when error logging is
                        // enabled for the "PlayCore" tag.
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", LogFormatter.format(logger.prefix, "onError(%d)", args))
                        }
                        // The failed task is created here but neither returned nor stored, so this
                        // path also ends with Unit.
                        Tasks.forException<Void>(InstallException(-9))
                    } else {
                        PlayCoreLogger.APP_UPDATE_SERVICE.info("completeUpdate(%s)", packageName)
                        // One completion source fills both task slots of each request below.
                        val taskSource = TaskCompletionSource<Void>()
                        val request = UpdateRequest(updateService, taskSource, taskSource, packageName, 1)
                        // The inner request, built with 1, is wrapped in an outer request built
                        // with 2 and posted to the connection's handler, so it runs on that
                        // handler's thread rather than the caller's.
                        serviceConnection.handler.post(UpdateRequest(serviceConnection, taskSource, taskSource, request, 2))
                    }
                }
                Unit
            }
            // Wraps the array, passing the constant 1 as the second argument.
            7 -> TaggedValues(payload as Array<Any?>, 1)
            8 -> {
                // The activity's package name is used when activity is non-null, otherwise the
                // context's; for example, com.example.app yields
                // com.example.app.flutter.share_provider.
                payload as ShareHost
                (payload.activity ?: payload.context).packageName + ".flutter.share_provider"
            }
            9 -> {
                // A missing or null "player" entry returns null instead of building a
                // MediaPayload.
                payload as Map<*, *>
                payload["player"]?.let {
                    MediaPayload(it as Map<String, Any?>)
                }
            }
            10 -> {
                // The key is the name of the property at index 6; a stored null gives null, and
                // otherwise each map in the list is parsed on its own.
                payload as Configuration
                (payload.values.getValue(Configuration.PROPERTIES[6].name) as List<Map<String, Any?>>?)
                    ?.map { ExtensionParser(it).parse() }
            }
            11 -> {
                // A null value at the schema's index-11 property gives null for the whole branch.
                payload as ConfigSchema
                (payload.values.getValue(ConfigSchema.PROPERTIES[11].name) as Map<String, Any?>?)?.let { map ->
                    val reader = ConfigReader(map)
                    // Starts empty, and only fields whose reader entry is non-null are assigned,
                    // so absent entries leave the ValueSet defaults in place.
                    val valueSet = ValueSet()
                    // Each entry is looked up by the name of the matching delegated property.
                    val properties = ConfigReader.PROPERTIES
                    val readerValues = reader.values
                    (readerValues.getValue(properties[0].name) as String?)?.let { valueSet.colorPrimary = StringValue(it, 0) }
                    (readerValues.getValue(properties[1].name) as String?)?.let { valueSet.colorPrimaryDark = StringValue(it, 0) }
                    (readerValues.getValue(properties[2].name) as String?)?.let { valueSet.colorAccent = StringValue(it, 0) }
                    (readerValues.getValue(properties[3].name) as String?)?.let { valueSet.cameraCaptureCancelButtonColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[4].name) as String?)?.let { valueSet.cameraCaptureBottomPanelColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[5].name) as String?)?.let { valueSet.cameraCaptureTimerTextColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[6].name) as String?)?.let { valueSet.cameraCaptureActiveTimerCancelButtonColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[7].name) as String?)?.let { valueSet.cameraCaptureCaptureDescriptionLabelTextColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[8].name) as String?)?.let { valueSet.cameraCaptureThemeMode = StringValue(it, 3) }
                    (readerValues.getValue(properties[9].name) as String?)?.let { valueSet.cameraCaptureTextAlignment = StringValue(it, 4) }
                    (readerValues.getValue(properties[10].name) as String?)?.let { valueSet.actionButtonsBackgroundColor = StringValue(it, 1) }
                    (readerValues.getValue(properties[11].name) as String?)?.let { valueSet.actionButtonsTextColor = StringValue(it, 2) }
                    (readerValues.getValue(properties[12].name) as Int?)?.let { valueSet.actionButtonsCornersRadius = IntValue(it) }
                    (readerValues.getValue(properties[13].name) as String?)?.let { valueSet.confirmButtonsBackgroundColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[14].name) as Boolean?)?.let { valueSet.imagePreviewCanZoom = BooleanValue(it) }
                    (readerValues.getValue(properties[15].name) as String?)?.let { valueSet.widgetBackgroundColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[16].name) as Double?)?.let { valueSet.widgetCornersRadius = DoubleValue(it) }
                    (readerValues.getValue(properties[17].name) as String?)?.let { valueSet.widgetGradientBottomColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[18].name) as String?)?.let { valueSet.widgetGradientTopColor = StringValue(it, 0) }
                    (readerValues.getValue(properties[19].name) as String?)?.let { valueSet.widgetVerificationColor = StringValue(it, 0) }
                    // Returned from the let block, so this filled ValueSet becomes the branch
                    // result.
                    valueSet
                }
            }
            12 -> {
                payload as TrackingEvent
                // Matching is exact and case-sensitive; for example, "Linear", an unknown string
                // or null all yield null.
                when (payload.values.getValue(TrackingEvent.PROPERTIES[2].name) as String?) {
                    "companion" -> CreativeType.Companion
                    "linear" -> CreativeType.Linear
                    "nonLinear" -> CreativeType.NonLinear
                    else -> null
                }
            }
            13 -> {
                payload as MediaPayload
                // Only the exact strings "audio" and "video" map to a kind; anything else,
                // including null, gives null.
                when (payload.values.getValue(MediaPayload.PROPERTIES[7].name) as String?) {
                    "audio" -> MediaKind.Audio
                    "video" -> MediaKind.Video
                    else -> null
                }
            }
            14 -> {
                payload as ConsentParams
                (payload.values.getValue(ConsentParams.PROPERTIES[5].name) as List<Map<String, String>>?)?.map {
                    // Each string map becomes one built DocumentParams; a null list gives null.
                    DocumentParams(it).build()
                }
            }
            15 -> {
                payload as ConsentParams
                (payload.values.getValue(ConsentParams.PROPERTIES[5].name) as List<Map<String, String>>?)?.map {
                    // Same lookup and mapping as tag 14, reading the same property at index 5.
                    DocumentParams(it).build()
                }
            }
            16 -> {
                // UUID.fromString throws IllegalArgumentException for text not in UUID form, while
                // a null entry gives null.
                payload as TransitionParams
                (payload.values.getValue(TransitionParams.PROPERTIES[1].name) as String?)?.let { UUID.fromString(it) }
            }
            17 -> {
                payload as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type parameters and hands element
                // setup to a BuilderThunk over the same serializer with tag 14.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>(),
                    builder = BuilderThunk(payload, 14)
                )
                // Pairs the built descriptor with the serializer's base class.
                ContextDescriptor(descriptor, payload.baseClass)
            }
            else -> ((payload as ArrayList<*>)[0] as DeferredValue).compute()
        }
    }
}
