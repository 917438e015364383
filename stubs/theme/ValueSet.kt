// Stands in for the SDK's theme value set: each setting is null until set.
package theme

import config.BooleanValue
import config.DoubleValue
import config.IntValue
import config.StringValue

class ValueSet {
    var colorPrimary: StringValue? = null
    var colorPrimaryDark: StringValue? = null
    var colorAccent: StringValue? = null
    var cameraCaptureCancelButtonColor: StringValue? = null
    var cameraCaptureBottomPanelColor: StringValue? = null
    var cameraCaptureTimerTextColor: StringValue? = null
    var cameraCaptureActiveTimerCancelButtonColor: StringValue? = null
    var cameraCaptureCaptureDescriptionLabelTextColor: StringValue? = null
    var cameraCaptureThemeMode: StringValue? = null
    var cameraCaptureTextAlignment: StringValue? = null
    var actionButtonsBackgroundColor: StringValue? = null
    var actionButtonsTextColor: StringValue? = null
    var actionButtonsCornersRadius: IntValue? = null
    var confirmButtonsBackgroundColor: StringValue? = null
    var imagePreviewCanZoom: BooleanValue? = null
    var widgetBackgroundColor: StringValue? = null
    var widgetCornersRadius: DoubleValue? = null
    var widgetGradientBottomColor: StringValue? = null
    var widgetGradientTopColor: StringValue? = null
    var widgetVerificationColor: StringValue? = null
}
