/*
 * Runs one deferred action per instance, choosing it by the integer kind stored next to a single
 * target object. Each constructor fixes both fields, and run() switches on kind and casts target
 * to the type that branch expects, so a mismatched pair fails with ClassCastException only when
 * the task runs. Most branches forward to one call on the target. Two longer actions are kept in
 * private methods: loading emoji font metadata for a FontMetadataLoader, and turning an
 * AppEventRequest into queued event batches that are posted over HTTP. Kinds 0 to 28 have their
 * own branches, and any other value goes to the PluginHandler branch.
 */
package app.task

import analytics.AnalyticsCollector
import analytics.AnalyticsEvent
import android.content.Context
import android.media.AudioManager
import android.graphics.Typeface
import android.os.Trace
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import audio.AudioManagers
import audio.AudioSessionState
import capi.AppEventParameter
import capi.CapiFieldNames
import capi.CapiRequests
import capi.CapiTransformer
import capi.CustomEventField
import capi.CustomEventMapping
import capi.ParameterMapping
import capi.ResponseHandler
import capi.StandardEventName
import capture.AudioCapture
import channel.EventSink
import channel.MethodResult
import codec.FlushTracker
import connectivity.ConnectivityReceiver
import crashshield.CrashShield
import dispatch.Dispatcher
import emoji.FontMetadataLoader
import emoji.MetadataLoaderCallback
import emoji.MetadataReader
import emoji.MetadataRepo
import encoder.EncoderCallback
import encoder.EncoderImpl
import events.MediaEvent
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontInfo
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedList
import jobs.Worker
import kotlin.ranges.IntRange
import media.ListenerDispatcher
import media.MediaLog
import media.MediaTask
import network.NetworkTypes
import org.apache.tika.parser.external.ExternalParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackMonitor
import playback.PlaybackRenderer
import player.PlayerEvent
import player.PlayerException
import player.PlayerImpl
import player.PlayerImplInternal
import player.PlayerMessage
import plugin.PluginHandler
import queue.QueuedItem
import quirk.DeviceQuirks
import recorder.AudioSourceHolder
import recorder.DeferredCall
import recorder.ProcessingStep
import recorder.RecordingSession
import recorder.ResetNotifier
import recorder.VideoRecorder
import recorder.VideoSetupRetry
import sdk.AppEventRequest
import sdk.PendingWork
import sdk.SdkSettings
import tasks.DeferredTask
import tracking.TrackedTask
import util.EnumInts
import views.PlatformView
import views.ViewController

/**
 * Runnable that performs one of several deferred actions, selected by [kind].
 */
class TaskRunner : Runnable {
    /**
     * Object the action works on. Its runtime type must match the cast in the run() branch for
     * kind; for example, kind 23 needs an AppEventRequest.
     */
    val target: Any
    /**
     * Selects the run() branch. Values 0 to 28 have explicit branches, and anything else is
     * treated as a PluginHandler task.
     */
    val kind: Int

    /**
     * Always produces kind 4 with the list as target; the dispatcher argument is not stored.
     */
    constructor(items: LinkedList<*>, dispatcher: Dispatcher) {
        this.kind = 4
        this.target = items
    }

    /**
     * Always produces kind 3. Only the message becomes the target, so run() later delivers it
     * through the message's own handler.
     */
    constructor(player: PlayerImplInternal, message: PlayerMessage) {
        this.kind = 3
        this.target = message
    }

    /**
     * Always produces kind 2 whatever variant is passed; run() later reads the player's
     * analyticsCollector.
     */
    constructor(player: PlayerImplInternal, variant: Int) {
        this.kind = 2
        this.target = player
    }

    /**
     * Always produces kind 15; the flag does not affect kind or target.
     */
    constructor(task: DeferredTask, flag: Boolean) {
        this.kind = 15
        this.target = task
    }

    /**
     * General form: the caller chooses the kind and must supply a target of the matching type,
     * such as a FontMetadataLoader for 19 or a TrackedTask for 25.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Returns at once when no callback is registered. Otherwise the outcome goes to the callback,
     * success through onLoaded and any Throwable through onFailed, and cleanUp runs on both paths.
     */
    private fun loadEmojiFonts() {
        // Fails with ClassCastException if a kind-19 runner was built with any other target.
        val loader = target as FontMetadataLoader
        // The callback is checked under the loader's lock, so when no callback is set no font is
        // fetched and cleanUp is not called.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            // Any exception thrown while fetching is caught by the outer catch and reported
            // through onFailed like every other failure on this path.
            val font: FontInfo = loader.fetchFont()
            val resultCode: Int = font.resultCode
            if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized(loader.lock) {
                }
            }
            // Any result but OK, including FONT_UNAVAILABLE, ends here. The RuntimeException is
            // caught below and passed to the callback's failure method.
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The nested try/finally blocks close the two trace sections in reverse order of
            // opening, so both sections end even when reading the metadata throws.
            val metadataRepo: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context: Context = loader.context
                val typeface: Typeface? =
                    TypefaceCompat.createFromFontInfo(context, null, arrayOf(font), 0)
                // Memory-maps the font file so MetadataReader can parse it. If either the buffer
                // or the typeface is null, loading fails with "Unable to open file."
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(
                        typeface,
                        MetadataReader.read(buffer)
                    )
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock instead of reusing the earlier check, so a
            // callback cleared in the meantime is not called and the repo is dropped.
            synchronized(loader.lock) {
                val callback: MetadataLoaderCallback? = loader.callback
                callback?.onLoaded(metadataRepo)
            }
            // If onLoaded throws, this line is skipped and the catch reports that same throwable
            // through onFailed before calling cleanUp.
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                val callback: MetadataLoaderCallback? = loader.callback
                callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Converts one AppEventRequest into event maps and appends them to the shared
     * CapiRequests.eventQueue. The queue is trimmed to its newest 1000 entries, then up to 10
     * events are taken from its front and posted as JSON with the access key. The HTTP outcome
     * goes to a ResponseHandler built from exactly that batch.
     */
    private fun sendAppEvents() {
        val request = target as AppEventRequest
        val graphPath = request.graphPath
        var chunks: List<String>? = null
        // The graph path must split on "/" into exactly two parts, such as "abc/def". A missing
        // path, "abc", or "a/b/c" returns after the logging check, and nothing is queued.
        if (graphPath != null) {
            chunks = graphPath.split("/")
        }
        if (chunks == null || chunks.size != 2) {
            SdkSettings.checkLogging()
            return
        }

        val url: String
        var data: MutableList<Any?>?
        try {
            // The URL is built before the event data is examined, so missing credentials stop the
            // method before anything is queued.
            val credentials = CapiRequests.credentials
            // Gives endpoint + "/capi/" + datasetId + "/events". Only
            // UninitializedPropertyAccessException is caught. A null credentials object throws
            // NullPointerException out of this method.
            url = (credentials ?: throw NullPointerException()).endpoint + "/capi/" + credentials.datasetId + "/events"
        } catch (e: UninitializedPropertyAccessException) {
            SdkSettings.checkLogging()
            return
        }

        val event: JSONObject? = request.eventData
        if (event != null) {
            // The event JSON is copied into an insertion-ordered map, and request.customEvents is
            // added under "custom_events" so the key loop below handles it with the other entries.
            val map: MutableMap<String, Any?> = LinkedHashMap(JsonUtils.toMap(event))
            map["custom_events"] = request.customEvents
            synchronized(SdkSettings.loggingBehaviors) {
            }

            val userData: MutableMap<String?, Any?> = LinkedHashMap()
            val appData: MutableMap<String?, Any?> = LinkedHashMap()
            val eventBody: ArrayList<Any?> = ArrayList()
            val nonCoreMetadata: MutableMap<String?, Any?> = LinkedHashMap()

            // "MOBILE_APP_INSTALL" gives type 1 and "CUSTOM_APP_EVENTS" gives type 2. Any other
            // value, including a missing "event" key, gives type 3, which skips the key loop and
            // ends with data set to null.
            val eventKind = map["event"] as String?
            var eventType: Int
            if (eventKind == "MOBILE_APP_INSTALL") {
                eventType = 1
            } else if (eventKind == "CUSTOM_APP_EVENTS") {
                eventType = 2
            } else {
                eventType = 3
            }

            if (eventType != 3) {
                // Each key is either matched to an AppEventParameter by rawValue and routed to
                // user or app data, or treated as an unmapped key below.
                for ((key: String?, value: Any?) in map) {
                    var parameter: AppEventParameter? = null
                    for (candidate in AppEventParameter.values()) {
                        if (candidate.rawValue == key) {
                            parameter = candidate
                            break
                        }
                    }
                    if (parameter != null) {
                        val parameterMapping =
                            CapiTransformer.parameterFields[parameter]
                        if (parameterMapping != null) {
                            // A section of 0 drops the entry. Otherwise a section ordinal of 1
                            // routes the value to appData, 0 routes it to userData, and any other
                            // ordinal is ignored.
                            val section = parameterMapping.section
                            if (section != 0) {
                                val sectionIndex =
                                    EnumInts.ordinal(section)
                                if (sectionIndex != 0) {
                                    if (sectionIndex == 1) {
                                        val mapping =
                                            CapiTransformer.parameterFields[parameter]
                                        if (mapping != null) {
                                            val fieldIndex = mapping.field
                                            // A field index of 0 has no field name, so the value
                                            // is not stored.
                                            if (fieldIndex != 0) {
                                                appData[CapiFieldNames.ofParameterField(fieldIndex)] = value
                                            }
                                        }
                                    }
                                } else if (parameter == AppEventParameter.USER_DATA) {
                                    // USER_DATA must hold a JSON object string, and its entries
                                    // are merged into userData. A string that fails to parse is
                                    // skipped, and userData keeps what it had.
                                    try {
                                        userData.putAll(
                                            JsonUtils.toMap(
                                                JSONObject(value as String)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                        synchronized(SdkSettings.loggingBehaviors) {
                                        }
                                    }
                                } else {
                                    val mapping =
                                        CapiTransformer.parameterFields[parameter]
                                    if (mapping != null) {
                                        val fieldIndex = mapping.field
                                        if (fieldIndex != 0) {
                                            userData[CapiFieldNames.ofParameterField(fieldIndex)] = value
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Unmapped keys are kept only when they are data processing options.
                        if (eventType != 2 || key != "custom_events" || value !is String) {
                            // Each candidate from EnumInts.valuesOf(3) is turned into an option
                            // name. A candidate outside 1 to 3 throws NullPointerException, and
                            // option stays 0 when no name matches, which drops the key.
                            val options: IntArray = EnumInts.valuesOf(3)
                            var option = 0
                            for (candidate in options) {
                                val optionKey: String = when (candidate) {
                                    1 -> "data_processing_options"
                                    2 -> "data_processing_options_country"
                                    3 -> "data_processing_options_state"
                                    else -> throw NullPointerException()
                                }
                                if (optionKey == key) {
                                    option = candidate
                                    break
                                }
                            }
                            if (option != 0) {
                                nonCoreMetadata[key] = value
                            }
                            continue
                        }

                        // The value must be a JSON array of strings, each holding a JSON object,
                        // and each object becomes one map. A JSONException on any element discards
                        // the whole list, so the request then contributes no custom events.
                        val customEvents: MutableList<Any?>? = try {
                            val parsedEvents: MutableList<Any?> = ArrayList()
                            for (eventJson in JsonUtils.toStringList(
                                JSONArray(value)
                            )) {
                                parsedEvents.add(
                                    JsonUtils.toMap(
                                        JSONObject(eventJson)
                                    )
                                )
                            }
                            parsedEvents
                        } catch (e: JSONException) {
                            synchronized(SdkSettings.loggingBehaviors) {
                            }
                            null
                        }
                        // Each parsed custom event becomes one eventData map, with its custom
                        // fields nested under "custom_data".
                        if (customEvents != null && !customEvents.isEmpty()) {
                            val properties: MutableList<Any?> =
                                ArrayList()
                            for (obj in customEvents) {
                                val customEvent: Map<String?, Any?> = obj as Map<String?, Any?>

                                val customData: MutableMap<String?, Any?> =
                                    LinkedHashMap()
                                val eventData: MutableMap<String?, Any?> =
                                    LinkedHashMap()
                                // Keys are matched to CustomEventField by rawValue. A key with no
                                // matching field or no mapping is ignored.
                                for (key in customEvent.keys) {
                                    var eventField: CustomEventField? = null
                                    val fields: Array<CustomEventField> =
                                        CustomEventField.values()
                                    val fieldCount: Int = fields.size
                                    var index: Int = 0
                                    while (index < fieldCount) {
                                        val field: CustomEventField = fields[index]
                                        if (field.rawValue == key) {
                                            eventField = field
                                            break
                                        }
                                        index += 1
                                    }

                                    val fieldMapping =
                                        (CapiTransformer.customEventFields as Map<*, *>)[eventField] as CustomEventMapping?
                                    if (eventField != null && fieldMapping != null) {
                                        val fieldIndex = fieldMapping.field
                                        val section = fieldMapping.section
                                        // Section 3 stores the transformed value in customData,
                                        // and section 0 stores it directly in eventData. Mappings
                                        // with any other section are ignored.
                                        if (section != 0) {
                                            if (section == 3) {
                                                customData[CapiFieldNames.ofCustomEventField(
                                                    fieldIndex
                                                )] =
                                                    CapiTransformer
                                                        .transformValue(
                                                            customEvent[key],
                                                            key
                                                        )
                                            }
                                        } else {
                                            try {
                                                val fieldName: String? =
                                                    CapiFieldNames.ofCustomEventField(fieldIndex)
                                                // An EVENT_NAME found in standardEventNames is
                                                // replaced by that standard event's rawValue, or by
                                                // "" if the entry maps to null. Names not found
                                                // there are kept unchanged.
                                                if (eventField === CustomEventField.EVENT_NAME &&
                                                    customEvent[key] as String? != null
                                                ) {
                                                    var eventName: String? = customEvent[key] as String?
                                                    val standardEvents = CapiTransformer.standardEventNames as Map<*, *>
                                                    if (standardEvents.containsKey(eventName)) {
                                                        val standardEvent = standardEvents[eventName] as StandardEventName?
                                                        eventName = if (standardEvent != null) standardEvent.rawValue else ""
                                                    }
                                                    eventData[fieldName] = eventName
                                                } else if (eventField === CustomEventField.EVENT_TIME &&
                                                    customEvent[key] as Int? != null
                                                ) {
                                                    eventData[fieldName] =
                                                        CapiTransformer
                                                            .transformValue(
                                                                customEvent[key],
                                                                key
                                                            )
                                                }
                                            } catch (e: ClassCastException) {
                                                synchronized(SdkSettings.loggingBehaviors) {
                                                }
                                            }
                                        }
                                    }
                                }

                                // custom_data is added only when at least one section-3 field was
                                // found. The event map is still added even if it stays empty.
                                if (!customData.isEmpty()) {
                                    eventData["custom_data"] = customData
                                }
                                properties.add(eventData)
                            }
                            eventBody.addAll(properties)
                        }
                    }
                }
            }

            // Values shared by every built event: action_source "app", the collected user_data and
            // app_data, and any data processing options placed at the top level.
            if (eventType != 3) {
                val timestamp = map["install_timestamp"]
                val common: MutableMap<String?, Any?> = LinkedHashMap()
                common["action_source"] = "app"
                common["user_data"] = userData
                common["app_data"] = appData
                common.putAll(nonCoreMetadata)
                // Ordinal 1 (custom) merges each eventBody map over the common values, so body
                // keys win on clashes; for example, two parsed custom events give two full events.
                // Ordinal 0 (install) gives one MobileAppInstall event only when install_timestamp
                // is present. Any other case sets data to null.
                val eventTypeIndex = EnumInts.ordinal(eventType)
                if (eventTypeIndex != 0) {
                    if (eventTypeIndex == 1 && !eventBody.isEmpty()) {
                        val fullEvents: MutableList<Any?> = ArrayList()
                        for (bodyObj in eventBody) {
                            val body: Map<String?, Any?> = bodyObj as Map<String?, Any?>

                            val event: MutableMap<String?, Any?> = LinkedHashMap()
                            event.putAll(common)
                            event.putAll(body)
                            fullEvents.add(event)
                        }
                        data = fullEvents
                    } else {
                        data = null
                    }
                } else if (timestamp != null) {
                    val singleEvent: MutableMap<String?, Any?> = LinkedHashMap()
                    singleEvent.putAll(common)
                    singleEvent["event_name"] = "MobileAppInstall"
                    singleEvent["event_time"] = timestamp
                    data = Collections.singletonList(singleEvent) as MutableList<Any?>
                } else {
                    data = null
                }
            } else {
                data = null
            }
        } else {
            data = null
        }

        // A null data means nothing is queued and no request is made. Events already waiting in
        // the queue stay there until a later call.
        if (data != null) {
            val pending = CapiRequests.eventQueue
            (pending ?: throw NullPointerException()).addAll(data)
            val queued = CapiRequests.eventQueue
            // The queue keeps at most 1000 events; the oldest are dropped.
            val removeCount = Math.max(0, (queued ?: throw NullPointerException()).size - 1000)
            if (removeCount > 0) {
                val overfull = CapiRequests.eventQueue
                val remaining: List<Any?> =
                    (overfull ?: throw NullPointerException()).drop(removeCount)
                // The queue is replaced by the new list from drop, not trimmed in place.
                CapiRequests.eventQueue = remaining as MutableList<Any?>
            }
            // At most 10 events are sent per request.
            val count = Math.min((CapiRequests.eventQueue ?: throw NullPointerException()).size, 10)
            val range = IntRange(0, count - 1)
            // The batch is copied with toList(), so clearing the front of the queue on the next
            // line does not change it.
            val batch: List<Any?> = if (range.isEmpty())
                emptyList()
            else
                CapiRequests.eventQueue!!.subList(0, range.last + 1).toList()
            (CapiRequests.eventQueue
                ?: throw NullPointerException()).subList(0, count).clear()
            val jsonArray = JSONArray(batch)
            val body: MutableMap<String?, Any?> = LinkedHashMap()
            // The posted body is a JSON object with "data" holding the batch array and "accessKey"
            // holding the credential.
            body["data"] = jsonArray
            val credentials = CapiRequests.credentials
            body["accessKey"] = (credentials ?: throw NullPointerException()).accessKey
            val postData = JSONObject(body).toString()
            val headers = Collections.singletonMap<String?, String?>(
                "Content-Type",
                "application/json"
            )
            // The handler keeps the batch, so each response or failure is reported together with
            // the events it concerns.
            val handler: ResponseHandler = ResponseHandler(batch)

            var connection: HttpURLConnection? = null
            try {
                val requestUrl = URL(url)
                connection = requestUrl.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                for (key in headers.keys) {
                    connection.setRequestProperty(key, headers[key])
                }
                // The method was just set to POST, so output is enabled for writing the request
                // body.
                connection.doOutput = "POST" == connection.requestMethod || "PUT" == connection.requestMethod
                // The connection attempt is limited to 60000 ms; a timeout surfaces as an
                // IOException and is handled below.
                connection.connectTimeout = 60000
                val outputStream: OutputStream = BufferedOutputStream(connection.outputStream)
                val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                // The writer and stream are closed in finally, so a failed write still releases
                // them before the IOException reaches the outer catch.
                try {
                    writer.write(postData)
                    writer.flush()
                } finally {
                    writer.close()
                    outputStream.close()
                }
                val response = StringBuilder()
                // The response body is read only for status codes in acceptableStatusCodes. For
                // any other code the handler receives an empty string with that code.
                if (CapiRequests.acceptableStatusCodes.contains(connection.responseCode)) {
                    BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                        while (true) {
                            val line = reader.readLine()
                            if (line == null) break
                            response.append(line)
                        }
                    }
                }
                val responseText = response.toString()
                connection.responseCode
                SdkSettings.checkLogging()
                // The handler gets the concatenated response lines, without line breaks, and the
                // status code.
                handler.invoke(responseText, connection.responseCode)
            } catch (e: UnknownHostException) {
                SdkSettings.checkLogging()
                handler.invoke(null, HttpURLConnection.HTTP_UNAVAILABLE)
            } catch (e: IOException) {
                SdkSettings.checkLogging()
                handler.invoke(null, HttpURLConnection.HTTP_UNAVAILABLE)
            } finally {
                // The connection is disconnected on every path, including failures.
                connection?.disconnect()
            }
        }
    }


    /**
     * Dispatches on kind. Each branch casts target to its expected type, so a wrong target fails
     * here with ClassCastException.
     */
    override
    fun run() {
        when (kind) {
            0 -> {
                // Kind 0: the delivery's payload is converted and passed to its receiver.
                val delivery = target as PendingDelivery
                delivery.receiver.receive(PayloadConverter.convert(delivery.payload))
            }
            1 -> {
                // Kind 1: a new audio session id is generated, with AudioManager.ERROR replaced by
                // 0, and stored in the session state. A MediaTask carrying the id is posted only
                // while the playback handler's looper thread is alive; otherwise the task is
                // dropped.
                val player = target as PlayerImpl
                val sessionState: AudioSessionState = player.audioSessionState
                run {
                    val context: Context = player.context
                    val audioManager = AudioManagers.get(context)
                    val generatedId: Int = audioManager.generateAudioSessionId()
                    val sessionId: Int = if (generatedId != AudioManager.ERROR) generatedId else 0
                    sessionState.sessionId = sessionId
                    val task: MediaTask = MediaTask(sessionState, sessionId, 0)
                    val wrapper = sessionState.playbackHandler
                    if (wrapper.handler.looper.thread.isAlive) {
                        wrapper.post(task)
                    }
                }
            }
            2 -> {
                // Kind 2: sends PlayerEvent(24) with event id 1034, stamped with the collector's
                // current event time.
                val collector: AnalyticsCollector = (target as PlayerImplInternal).analyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1034, PlayerEvent(24))
            }
            3 -> {
                // Kind 3: markAsProcessed(true) runs in finally, so the message is marked even
                // when its handler throws. A PlayerException is logged and rethrown wrapped in
                // RuntimeException, so it leaves run().
                val message = target as PlayerMessage
                try {
                    synchronized(message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    MediaLog.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            4 -> {
                for (item in (target as LinkedList<*>)) {
                    item as QueuedItem
                }
            }
            5 -> {
                // Kind 5: hides the platform view.
                val platformView = target as PlatformView
                platformView.setVisible(false)
            }
            6 -> {
                // Kind 6: logs the streaming timeout. The encoder surface is deactivated only on
                // devices where DeactivateEncoderSurfaceBeforeStopEncoderQuirk is present.
                val encoder = target as EncoderImpl
                Logger.d("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                if (DeviceQuirks.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    VideoRecorder.deactivateEncoderSurface(encoder)
                }
            }
            7 -> {
                // Kind 7: a cancelled retry does nothing. Otherwise a kind-17 DeferredCall for
                // this retry runs on the recorder's executor once the recorder's source stop
                // future completes.
                val retry = (target as DeferredTask).payload as VideoSetupRetry
                if (!retry.cancelled) {
                    Logger.d("Recorder", "Retry setupVideo #" + retry.attempt)
                    val surfaceRequest: SurfaceRequest = retry.surfaceRequest
                    val timebase: Timebase = retry.timebase
                    val recorder = retry.recorder
                    recorder.sourceStopFuture().addListener(
                        DeferredCall(retry, surfaceRequest, timebase, 17),
                        recorder.executor
                    )
                }
            }
            // Kind 8: notifies the reset listener.
            8 -> (target as ResetNotifier).notifyReset()
            9 -> {
                // Kind 9: completes the session's completer with null.
                val session = target as RecordingSession
                session.completer.complete(null)
            }
            10 -> {
                // Kind 10: the final event is sent before the collector's listeners are released.
                val collector = target as AnalyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1028, AnalyticsEvent(2))
                collector.listeners.release()
            }
            11 -> {
                // Kind 11: dispatches MediaEvent(3) with index -1.
                val dispatcher = target as ListenerDispatcher
                dispatcher.dispatch(-1, MediaEvent(3))
            }
            12 -> {
                // Kind 12: elapsedMs is reset to 0 after flagging, so 300500 sets the flag and
                // restarts the count, while 299999 does nothing.
                val monitor = target as PlaybackMonitor
                // Flags the renderer once five minutes have elapsed.
                if (monitor.elapsedMs >= 300000L) {
                    (monitor.owner.delegate as PlaybackRenderer).timeoutReached = true
                    monitor.elapsedMs = 0L
                }
            }
            13 -> {
                // Kind 13: sends the network type computed from the active network's capabilities
                // to the event sink as a success value.
                val receiver = target as ConnectivityReceiver
                val events: EventSink = receiver.events
                val manager = receiver.connectivity.manager
                events.success(NetworkTypes.fromCapabilities(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            14 -> {
                val capture = target as AudioCapture
                // Kind 14: a state ordinal of 1 sets state 1 and stops sending, and an ordinal of
                // 2 only logs a warning. Any other state does nothing.
                val stateIndex = EnumInts.ordinal(capture.state)
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    capture.setState(1)
                    capture.stopSending()
                }
            }
            15 -> {
                target as DeferredTask
            }
            16 -> {
                // Kind 16: stopRequested is always set, but refresh() is called only when the
                // capture's state is 2.
                val capture = (target as AudioSourceHolder).audioCapture
                capture.stopRequested = true
                if (capture.state == 2) {
                    capture.refresh()
                }
            }
            // Kinds 17 to 24 each make a single call. Kinds 19 and 23 run the private methods
            // above on this runner's target.
            17 -> (target as PendingWork).perform()
            18 -> (target as MethodResult).notImplemented()
            19 -> loadEmojiFonts()
            20 -> (target as Worker).process()
            21 -> (target as ViewController).refresh()
            // Kind 22: hands the input stream to ExternalParser.drain.
            22 -> ExternalParser.drain(target as InputStream)
            23 -> sendAppEvents()
            24 -> (target as EncoderCallback).execute()
            25 -> {
                // Kind 25: once CrashShield lists TrackedTask, the task is skipped. Any throwable
                // from process() goes to CrashShield.handleThrowable instead of leaving run().
                val task = target as TrackedTask
                if (!CrashShield.crashingObjects.contains(TrackedTask::class.java)) {
                    try {
                        task.process()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, TrackedTask::class.java)
                    }
                }
            }
            26 -> {
                // Kind 26: after shutdown nothing changes. Otherwise pendingCount drops by one: 1
                // becomes 0 and calls onFlushed, while 0 becomes -1 and stores an
                // IllegalStateException in pendingException without throwing. The nested lock on
                // the same object is reentrant.
                val tracker = target as FlushTracker
                synchronized(tracker.lock) {
                    if (!tracker.shutDown) {
                        val count = tracker.pendingCount
                        tracker.pendingCount = count - 1
                        if (tracker.pendingCount <= 0L) {
                            if (tracker.pendingCount < 0L) {
                                val e: IllegalStateException = IllegalStateException()
                                synchronized(tracker.lock) {
                                    tracker.pendingException = e
                                }
                            } else {
                                tracker.onFlushed()
                            }
                        }
                    }
                }
            }
            // Kind 27: signals the screen flash listener that it has completed.
            27 -> (target as ImageCapture.ScreenFlashListener).onCompleted()
            // Kind 28: runs the processing step on the current thread.
            28 -> (target as ProcessingStep).run()
            else -> (target as PluginHandler).result.notImplemented()
        }
    }
}
