/*
 * Names the screens and controls that analytics can report, and a delegate that records shown and
 * click events as text lines in the backend's event list.
 */
package com.ixrevan.sns.internal.core.analytics

import backend.Backend

enum class Screen {
    OtpConfirmationScreen, ConfirmationCodeScreen, ProofOfAddressFormScreen, PreviewScreen;

    companion object {
        /**
         * Matches the exact enum name; an unknown name gives null.
         */
        fun fromName(name: String): Screen? = entries.find { it.name == name }
    }
}

enum class Control { RetryButton, ContinueButton }

class AnalyticsDelegate(
    private val backend: Backend,
    private val screen: () -> Screen,
    private val idDocSetType: () -> String
) {
    fun onScreenShown() {
        backend.events.add("shown ${screen()} ${idDocSetType()}")
    }

    fun trackClick(screen: Screen, idDocSetType: String, control: Control) {
        backend.events.add("click $screen $idDocSetType $control")
    }
}
