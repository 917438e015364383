// Stands in for the media plug-in's player payload and ad tracking event: keys read from a map, absent keys reading null.
package media

import config.refs

class MediaPayload(map: Map<String, Any?>) {
    @JvmField val values = map.withDefault { null }

    companion object {
        @JvmField val PROPERTIES = refs(MediaPayload::class.java,
            "id", "url", "title", "duration", "position", "volume", "muted", "mediaType")
    }
}

class TrackingEvent(map: Map<String, Any?>) {
    @JvmField val values = map.withDefault { null }

    companion object {
        @JvmField val PROPERTIES = refs(TrackingEvent::class.java, "event", "url", "creativeType")
    }
}
