/*
 * Drives the SDK's OTP, exit-survey, identity, proof-of-address, MRTD and eID screens and view
 * models inside a Robolectric FragmentActivity. Strings, config and the expected code go in
 * through the locator's backend, and the tests read back the code requests and click events that
 * backend recorded. Fragments are attached with show, which commits synchronously. View models
 * come from a ViewModelProvider on the activity, keyed by a test-chosen string so that several
 * instances of one class can coexist. Posted and delayed work only runs when a test calls idle, so
 * every check that depends on a delay sits right after the matching idle.
 */
package com.ixrevan.sns

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.features.data.model.common.*
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.*
import com.ixrevan.sns.internal.features.presentation.exitsurvey.*
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyViewModel.*
import com.ixrevan.sns.internal.features.presentation.otp.OtpInputFragment
import com.ixrevan.sns.internal.features.presentation.otp.OtpInputFragment.Companion.getResultCode
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.*
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.*
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.*
import com.ixrevan.sns.internal.features.presentation.preview.photo.poa.ProofOfAddressFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SnsScreensTest {
    /**
     * Setup creates, starts and resumes the activity. JUnit builds a fresh test instance for each
     * test, so each test gets its own activity, and the locator and backend are read from that
     * activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val locator = ServiceLocator.get(activity)
    private val backend = locator.backend

    private fun show(fragment: Fragment): View {
        // commitNow runs the transaction before returning, so requireView below already has a
        // view; a plain commit would not have created the view yet.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Advances the main looper's clock and runs the work due by then: idle() runs only what is
     * already due, while idle(30) also runs whatever was scheduled within the next 30 seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Starts a collector in the view model's own scope that appends every emitted event to the
     * returned list, so collecting stops when that view model is cleared.
     */
    private fun events(vm: SNSViewModel<*>) =
        mutableListOf<SNSViewModel.Event>().also { vm.viewModelScope.launch { vm.events.collect(it::add) } }

    @Test
    fun otpScreen() {
        // The title carries bold markup, yet the check below expects the plain "Enter code", so
        // the screen shows the text without the raw tags.
        backend.strings += mapOf("otp.title" to "Enter <b>code</b>", "otp.resend" to "Resend", "otp.error" to "Wrong")
        backend.code = "1234"
        var result: Bundle? = null
        // Registered under the key "phone", the same key the fragment is created with, so the
        // matching code entered below comes back here as a result bundle.
        activity.supportFragmentManager.setFragmentResultListener("phone", activity) { _, r -> result = r }
        // OtpParams(4, 30) lines up with the four pin cells checked below and the 30 seconds that
        // must pass before resend is enabled; even with "NoSuchScreen" as the last argument, the
        // screen checked at the end is OtpConfirmationScreen.
        val fragment = OtpInputFragment.create("phone", null, "otp", OtpParams(4, 30), "NoSuchScreen")
        val view = show(fragment)
        val pin = view.findViewById<SNSPinView>(R.id.sns_pin_code)
        assertEquals("Enter code", view.findViewById<TextView>(R.id.sns_title).text.toString())
        assertFalse(view.findViewById<View>(R.id.sns_subtitle).isVisible)
        assertTrue(pin.hasFocus() && pin.itemCount == 4)
        // Resend stays disabled until the 30-second countdown has run out in looper time.
        assertFalse(fragment.tvResendCode!!.isEnabled)
        idle(30)
        assertTrue(fragment.tvResendCode!!.isEnabled)

        // A full four-digit entry that differs from backend.code shows the error text and error
        // state at once, with no idle needed.
        pin.setText("1111")
        assertEquals("Wrong", fragment.tvPinError!!.text.toString())
        assertTrue(pin.isError)
        // Resend clears the error state, makes exactly one code request and records the click as
        // action, screen, a type and button name.
        fragment.tvResendCode!!.performClick()
        assertFalse(pin.isError)
        assertEquals(1, backend.codeRequests)
        assertTrue("click ConfirmationCodeScreen TYPE_UNKNOWN RetryButton" in backend.events)

        // The matching code is delivered as a fragment result; idle runs the pending work so the
        // result has reached the listener before the bundle is read.
        pin.setText("1234")
        idle()
        assertEquals("1234", result!!.getResultCode())
        // A bundle that holds no code yields an empty string rather than null.
        assertEquals("", Bundle().getResultCode())
        assertEquals(Screen.OtpConfirmationScreen, fragment.screen)
    }

    /**
     * Keys each view model by args.toString(), so calls with different arguments get separate
     * instances from the activity's store instead of the one already created; null gives the key
     * "null".
     */
    private fun survey(args: Bundle? = null) = ViewModelProvider(activity, ExitSurveyViewModelFactory(activity, locator, args))
        .get(args.toString(), ExitSurveyViewModel::class.java)

    @Test
    fun exitSurvey() {
        // Each option name maps to the string key sns_exit_survey_option_ plus that name, as the
        // item titles checked below show.
        backend.config["exitSurvey.options"] = listOf("price", "time")
        backend.strings += mapOf(
            "sns_exit_survey_title" to "Why?", "sns_exit_survey_option_price" to "Price",
            "sns_exit_survey_option_time" to "Time", "sns_exit_survey_action_continue" to "Go", "sns_exit_survey_thanks" to "Thanks"
        )
        val vm = survey()
        val events = events(vm)
        idle()
        val section = vm.formState.value.sections.single()
        assertEquals("Why?" to listOf("Price", "Time"), section.title to section.items.map { it.item.title })
        // Before any option is picked, Showing holds the continue label, a null second field and
        // false; the last field turns true once something is selected.
        assertEquals(ViewState.Showing("Go", null, false), vm.viewState.value)
        // Time is set twice and ends on "false", so only price stays chosen, as the Success set
        // below confirms.
        vm.onFieldValueChanged(section.items[0], "true")
        vm.onFieldValueChanged(section.items[1], "TRUE")
        vm.onFieldValueChanged(section.items[1], "false")
        idle()
        assertEquals(ViewState.Showing("Go", null, true), vm.viewState.value)
        // Continue moves the state to Success, which holds the thanks text and the keys of the
        // chosen options.
        vm.handleIntent(ExitSurveyIntent.ContinueIntent)
        idle()
        assertEquals(ViewState.Success("Thanks", setOf("price")), vm.viewState.value)
        // Finish trails Success: nothing arrives within one more second, and exactly one Finish
        // has arrived after the second.
        idle(1)
        assertTrue(events.isEmpty())
        idle(1)
        assertTrue(events.single() is SNSViewModel.Finish)

        // Options restored from the bundle under KEY_OPTIONS count as a selection at once, so
        // Showing has true without any field change.
        val restored = survey(bundleOf("KEY_OPTIONS" to hashSetOf("time")))
        val skipped = events(restored)
        idle()
        assertEquals(ViewState.Showing("Go", null, true), restored.viewState.value)
        restored.handleIntent(ExitSurveyIntent.SkipIntent)
        idle()
        assertTrue(skipped.single() is SNSViewModel.Finish)

        // Without exitSurvey.options, the view model emits a single Error carrying an
        // IllegalArgumentException, and its state never leaves Loading.
        backend.config.clear()
        val empty = survey(Bundle())
        val errors = events(empty)
        idle()
        val error = (errors.single() as SNSViewModel.Error).error
        assertTrue(error is IllegalArgumentException && error.message!!.startsWith("Exit Survey is enabled"))
        assertSame(BaseDataViewModel.State.Loading, empty.viewState.value)
    }

    @Test
    fun identityViewModel() {
        for (type in listOf("PASSPORT", "ID_CARD")) {
            val document = Document(DocumentType(type))
            // Each type gets its own key, so the loop's second pass builds a new view model
            // instead of reusing the first.
            val vm = ViewModelProvider(activity, IdentityViewModelFactory(document, activity, locator, null))
                .get(type, IdentityViewModel::class.java)
            assertSame(document, vm.document)
            // The factory hands the document to the view model, its type to the detector, and the
            // locator's common repository to the status interactor.
            assertEquals(document.type, vm.detector.documentType)
            assertSame(locator.commonRepository, vm.documentStatusInteractor.repository)
        }
    }

    @Test
    fun proofOfAddressForm() {
        backend.strings["sns_data_action_continue"] = "Next"
        val fragment = ProofOfAddressFragment.newInstance(Document(DocumentType("UTILITY_BILL"))) as ProofOfAddressFragment
        val view = show(fragment)
        val preview = view.findViewById<View>(R.id.sns_content)
        val placeholder = view.findViewById<View>(R.id.sns_form_placeholder)
        val button = view.findViewById<Button>(R.id.sns_continue)
        // Before a photo is accepted only the preview shows; the form placeholder and the continue
        // button are hidden.
        assertTrue(preview.isVisible && !placeholder.isVisible && !button.isVisible)
        assertSame(locator.permissions, fragment.viewModel.locationProvider.permissions)

        // Accepting the photo swaps the preview for the form and shows an enabled continue button,
        // labelled from sns_data_action_continue.
        fragment.viewModel.onPhotoAccepted()
        idle()
        assertTrue(!preview.isVisible && placeholder.isVisible && button.isVisible && button.isEnabled)
        assertEquals("Next", button.text.toString())
        // After the strings are cleared, a second acceptance still shows "Next" and hosts only one
        // child fragment, so repeating the acceptance neither changes the label nor adds a second
        // form.
        backend.strings.clear()
        fragment.viewModel.onPhotoAccepted()
        idle()
        assertEquals("Next", button.text.toString())
        assertEquals(1, fragment.childFragmentManager.fragments.size)

        // Continue records a click for this screen and document type, and then the fragment is
        // removed.
        button.performClick()
        idle()
        assertTrue("click ProofOfAddressFormScreen UTILITY_BILL ContinueButton" in backend.events)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun mrtdRead() {
        // Passes the argument under ARGS_MRTD_DOCUMENT and keys the view model by its toString, so
        // every case gets a fresh factory call.
        fun create(document: Any?) = ViewModelProvider(
            activity, MrtdReadViewModelFactory(activity, locator, bundleOf("ARGS_MRTD_DOCUMENT" to document))
        ).get(document.toString(), SNSMRTDReadViewModel::class.java)
        // A passport picks the passport interactor and an ID card picks the ID-card one.
        assertTrue(create(MrtdPassport()).documentInteractor is MrtdPassportInteractor)
        assertTrue(create(MrtdIdCard()).documentInteractor is MrtdIdCardInteractor)
        // Null, or a plain Document, matches no branch of the factory's when, so creation throws
        // NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException::class.java) { create(null) }
        assertThrows(NoWhenBranchMatchedException::class.java) { create(Document(DocumentType("PASSPORT"))) }
    }

    @Test
    fun eidScanningHint() = runBlocking {
        backend.strings += mapOf("sns_eid_nfcScan_hint_scanning" to "Scanning", "sns_eid_nfcScan_hint_searching" to "Searching")
        val vm = SNSEidMainViewModel(locator.commonRepository, locator.dynamicRepository)
        vm.labelFlow.value = "Chip"
        // Turning scanning on sets the scanning hint and keeps the label; turning it off sets the
        // searching hint and clears the label to null.
        SetScanningStateCoroutine(true, vm)()
        assertEquals("Scanning" to "Chip", vm.hintFlow.value to vm.labelFlow.value)
        SetScanningStateCoroutine(false, vm)()
        assertEquals("Searching", vm.hintFlow.value)
        assertNull(vm.labelFlow.value)
    }
}
