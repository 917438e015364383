// Stand-in for the SDK's Conversions API tables: parameter and custom-event fields, their sections (enum ints) and names.
package capi

enum class AppEventParameter(val rawValue: String) { ANON_ID("anon_id"), ADVERTISER_TRACKING_ENABLED("advertiser_tracking_enabled"), USER_DATA("ud") }

enum class CustomEventField(val rawValue: String) { EVENT_NAME("_eventName"), EVENT_TIME("_logTime"), VALUE_TO_SUM("_valueToSum") }

enum class StandardEventName(val rawValue: String) { PURCHASE("Purchase") }

/** section: 1 user_data, 2 app_data; field: an index of CapiFieldNames (0 for none). */
class ParameterMapping(val section: Int, val field: Int)

/** section: 0 the event itself, 3 custom_data. */
class CustomEventMapping(val section: Int, val field: Int)

object CapiFieldNames {
    private val parameterFields = arrayOf("anon_id", "advertiser_tracking_enabled")
    private val customEventFields = arrayOf("event_name", "event_time", "value")

    fun ofParameterField(field: Int) = parameterFields[field - 1]

    fun ofCustomEventField(field: Int) = customEventFields[field - 1]
}

object CapiTransformer {
    val parameterFields = mapOf(
        AppEventParameter.ANON_ID to ParameterMapping(1, 1),
        AppEventParameter.ADVERTISER_TRACKING_ENABLED to ParameterMapping(2, 2),
        AppEventParameter.USER_DATA to ParameterMapping(1, 0),
    )
    val customEventFields = mapOf(
        CustomEventField.EVENT_NAME to CustomEventMapping(0, 1),
        CustomEventField.EVENT_TIME to CustomEventMapping(0, 2),
        CustomEventField.VALUE_TO_SUM to CustomEventMapping(3, 3),
    )
    val standardEventNames = mapOf("fb_mobile_purchase" to StandardEventName.PURCHASE)

    fun transformValue(value: Any?, key: String?): Any? =
        if (key == CustomEventField.VALUE_TO_SUM.rawValue && value is String) value.toDouble() else value
}
