/*
 * Shows a one-time-code entry screen (title, subtitle, a pin view sized to the expected code
 * length, a resend link and an error line), all redrawn from OtpViewModel.State in handleState.
 * Input leaves through two paths: the pin view's completion listener calls viewModel.submitCode,
 * and the resend link calls viewModel.resendCode. The arguments bundle built by create supplies
 * the client tag, document, screen name and OTP params; the getters below read it, and so does the
 * view-model factory. The companion's Bundle extensions read back the code, timestamp and type
 * from a result bundle.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.FragmentResult
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.setTextOrGone
import com.ixrevan.sns.internal.core.common.showKeyboard
import com.ixrevan.sns.internal.core.common.toSpanned
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.log.SdkLogger

class OtpInputFragment : BaseFragment<OtpViewModel.State, OtpViewModel>() {

    /**
     * The factory gets the same arguments bundle, so the view model sees exactly what create
     * stored; the viewModels delegate builds it on first access.
     */
    override val viewModel: OtpViewModel by viewModels {
        OtpViewModelFactory(this, arguments, serviceLocator)
    }

    private val tvTitle: TextView? by bindView(R.id.sns_title)
    private val tvSubtitle: TextView? by bindView(R.id.sns_subtitle)
    private val pinCode: SNSPinView? by bindView(R.id.sns_pin_code)
    val tvResendCode: TextView? by bindView(R.id.sns_resend_verification_code)
    val tvPinError: TextView? by bindView(R.id.sns_pin_error)

    override val layoutId: Int get() = R.layout.sns_fragment_otp_input

    /**
     * With no arguments the tag reads "SNSOtpInputFragment.null", since Kotlin interpolates a null
     * string as the text null.
     */
    override val logTag: String get() = "SNSOtpInputFragment.${arguments?.getString("arg_client_tag")}"

    /**
     * Falls back to "TYPE_UNKNOWN" when there are no arguments, when no document was stored
     * (create accepts null) or when its type is null; the value is sent to analytics on resend
     * clicks.
     */
    override val idDocSetType: String
        get() = arguments?.let { BundleCompat.getParcelable(it, "arg_doc", Document::class.java) }
            ?.type?.value ?: "TYPE_UNKNOWN"

    /**
     * A missing name falls back to OtpConfirmationScreen, and the elvis also covers
     * Screen.fromName returning null; create stores a name only when one is given.
     */
    override val screen: Screen
        get() = arguments?.getString("arg_screen_name")?.let { Screen.fromName(it) } ?: Screen.OtpConfirmationScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkLogger.v(logTag, "onCreate")
    }

    override fun handleState(state: OtpViewModel.State, savedInstanceState: Bundle?) {
        SdkLogger.v(logTag, "handleState: $state")

        tvTitle?.let { tv ->
            tv.setTextOrGone(state.title?.toSpanned(requireContext()))
        }
        tvSubtitle?.let { tv ->
            tv.setTextOrGone(state.subtitle?.toSpanned(requireContext()))
        }
        // The link's visibility follows resendText (gone when null) and its enabled flag follows
        // isResendEnabled, both re-applied on every state.
        tvResendCode?.let { tv ->
            tv.setTextOrGone(state.resendText)
        }
        tvResendCode?.let { tv ->
            tv.isEnabled = state.isResendEnabled
        }
        // The listener is replaced on each state; tracking names ConfirmationCodeScreen rather
        // than the screen getter.
        tvResendCode?.setOnClickListener {
            analyticsDelegate.trackClick(Screen.ConfirmationCodeScreen, idDocSetType, Control.RetryButton)
            viewModel.resendCode()
        }

        // The pin view is set up only the first time it becomes visible
        val isRestored = pinCode?.visibility == View.VISIBLE
        pinCode?.visibility = View.VISIBLE

        // Visibility is read before it is forced to VISIBLE, so only the first state sets
        // keyboard, length and listener; a codeLength that changes in a later state is not
        // applied.
        if (!isRestored) {
            pinCode?.showKeyboard()
            pinCode?.itemCount = state.codeLength
            pinCode?.setOnTextCompleteListener(object : SNSPinView.OnTextCompleteListener {
                // The code goes to the view model and the keyboard is hidden in the same callback.
                override fun onTextComplete(enteredText: String): Boolean {
                    viewModel.submitCode(enteredText)
                    pinCode?.hideKeyboard()
                    return true
                }
            })
            pinCode?.requestFocus()
        }

        // A null error clears both the message and the pin view's error flag, so the two always
        // match the current state.
        tvPinError?.text = state.error
        pinCode?.isError = state.error != null
    }

    companion object {

        fun create(
            clientTag: String,
            document: Document?,
            stringsKey: String,
            data: OtpParams,
            screenName: String? = null
        ): OtpInputFragment = OtpInputFragment().apply {
            // These keys must match those the getters above read; screenName is left out when null
            // so the screen getter falls back.
            arguments = Bundle().apply {
                putString("arg_strings_key", stringsKey)
                putString("arg_client_tag", clientTag)
                screenName?.let { putString("arg_screen_name", it) }
                putParcelable("arg_doc", document)
                putParcelable("arg_otp_params", data)
            }
        }

        /**
         * A missing code yields an empty string rather than null.
         */
        fun Bundle.getResultCode(): String = getString("result_key_code").orEmpty()

        /**
         * If the key is absent, the time at the call is returned, so two calls on the same bundle
         * can differ.
         */
        fun Bundle.getResultTimestamp(): Long = getLong("result_key_timestamp", System.currentTimeMillis())

        /**
         * Both checks compare the type stored by FragmentResult against a fixed number, so one
         * bundle matches at most one of them.
         */
        fun Bundle.isStepTen(): Boolean = FragmentResult.getType(this) == 10

        fun Bundle.isStepEleven(): Boolean = FragmentResult.getType(this) == 11
    }
}
