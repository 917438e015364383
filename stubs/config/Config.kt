// Stands in for the SDK's configuration models: each reads its keys from a map, absent keys reading null.
package config

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

fun refs(owner: Class<*>, vararg names: String): Array<KProperty1<*, *>> =
    names.map { PropertyReference1Impl(owner, it, "get${it.replaceFirstChar(Char::uppercaseChar)}()Ljava/lang/Object;", 0) }.toTypedArray()

class Configuration(map: Map<String, Any?>?) {
    @JvmField val values = (map ?: emptyMap()).withDefault { null }

    companion object {
        @JvmField val PROPERTIES = refs(Configuration::class.java,
            "id", "name", "locale", "baseUrl", "accessToken", "settings", "extensions")
    }
}

class ConfigSchema(map: Map<String, Any?>) {
    @JvmField val values = map.withDefault { null }

    companion object {
        @JvmField val PROPERTIES = refs(ConfigSchema::class.java,
            "id", "name", "locale", "baseUrl", "accessToken", "flowName", "levelName", "debug", "settings",
            "strings", "fonts", "theme")
    }
}

class ConfigReader(map: Map<String, Any?>) {
    @JvmField val values = map.withDefault { null }

    companion object {
        @JvmField val PROPERTIES = refs(ConfigReader::class.java,
            "colorPrimary", "colorPrimaryDark", "colorAccent", "cameraCaptureCancelButtonColor",
            "cameraCaptureBottomPanelColor", "cameraCaptureTimerTextColor", "cameraCaptureActiveTimerCancelButtonColor",
            "cameraCaptureCaptureDescriptionLabelTextColor", "cameraCaptureThemeMode", "cameraCaptureTextAlignment",
            "actionButtonsBackgroundColor", "actionButtonsTextColor", "actionButtonsCornersRadius",
            "confirmButtonsBackgroundColor", "imagePreviewCanZoom", "widgetBackgroundColor", "widgetCornersRadius",
            "widgetGradientBottomColor", "widgetGradientTopColor", "widgetVerificationColor")
    }
}

class StringValue(val value: String, val kind: Int)

class IntValue(val value: Int)

class DoubleValue(val value: Double)

class BooleanValue(val value: Boolean)
