/*
 * Drives the one-time-code screen. It reads its texts and parameters from the arguments, runs a
 * countdown that enables resend when it reaches 0, checks submitted codes and hands a correct one
 * back as a fragment result. Resending clears the error and restarts the countdown.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.FragmentResult
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.internal.core.domain.CodeUseCase
import com.ixrevan.sns.internal.core.domain.TimeTicker
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpViewModel(
    args: Bundle?,
    @Suppress("UNUSED_PARAMETER") handle: SavedStateHandle,
    private val codeUseCase: CodeUseCase,
    private val timeTicker: TimeTicker
) : SNSViewModel<OtpViewModel.State>(State()) {

    data class State(
        val title: String? = null,
        val subtitle: String? = null,
        val resendText: String? = null,
        val isResendEnabled: Boolean = false,
        val codeLength: Int = 0,
        val error: String? = null
    )

    private val clientTag = args?.getString("arg_client_tag").orEmpty()
    private val stringsKey = args?.getString("arg_strings_key")
    /**
     * Missing arguments or parameters fall back to a code length of 6 and no resend wait.
     */
    private val params = args?.let { BundleCompat.getParcelable(it, "arg_otp_params", OtpParams::class.java) }
        ?: OtpParams(6, 0)
    private var ticker: Job? = null

    init {
        stateFlow.value = State(text("title"), text("subtitle"), text("resend"), false, params.codeLength)
        startTicker()
    }

    /** The text stored under the screen's strings key and the given name. */
    private fun text(name: String) = codeUseCase.getString("$stringsKey.$name")

    private fun startTicker() {
        // Cancelling first means only one countdown writes to the state.
        ticker?.cancel()
        ticker = viewModelScope.launch {
            // Resend stays disabled until the tick of 0: with resendSeconds 30 it is enabled about
            // 30 seconds later, and with 0 at once.
            timeTicker.countdown(params.resendSeconds).collect { left ->
                stateFlow.update { it.copy(isResendEnabled = left == 0L) }
            }
        }
    }

    fun submitCode(code: String) {
        if (codeUseCase.check(code)) {
            val result = bundleOf("result_key_code" to code, "result_key_timestamp" to System.currentTimeMillis())
            // The result is sent under clientTag, which BaseFragment passes to setFragmentResult
            // as the request key.
            sendEvent(FragmentResult(clientTag, result))
        } else {
            stateFlow.update { it.copy(error = text("error")) }
        }
    }

    fun resendCode() {
        codeUseCase.requestCode()
        stateFlow.update { it.copy(error = null) }
        // A restarted countdown first emits resendSeconds, so resend is disabled again until the
        // new countdown ends, unless the wait is 0.
        startTicker()
    }
}
