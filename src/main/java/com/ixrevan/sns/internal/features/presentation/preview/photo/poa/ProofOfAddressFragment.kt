/*
 * Shows a proof-of-address photo preview that can switch to an address form. The Document arrives
 * parcelled in the arguments, and a factory-built ProofOfAddressViewModel drives the screen. When
 * that view model emits a ShowForm event, the preview content is hidden and a child FormFragment
 * fills the form placeholder. The same view model serves as that child's FormViewModel, and the
 * Continue button forwards clicks to it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelHost
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewFragment

internal class ProofOfAddressFragment : PhotoPreviewFragment<ProofOfAddressViewModel>(),
    FormViewModelHost {

    companion object {
        /**
         * Stores the document under ARGS_DOCUMENT, the key that the document property reads back.
         */
        fun newInstance(
            document: Document
        ): Fragment = ProofOfAddressFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_DOCUMENT", document)
            }
        }
    }

    /**
     * Throws if the arguments are missing or lack a Document. NONE means no locking is used, so
     * the first access should come from a single thread.
     */
    private val document: Document by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleCompat.getParcelable(it, "ARGS_DOCUMENT", Document::class.java) }!!
    }

    /**
     * The lazily read document and the raw arguments both reach the factory, and the arguments
     * also seed the SavedStateHandle.
     */
    override val viewModel: ProofOfAddressViewModel by viewModels {
        ProofOfAddressViewModelFactory(document, this, serviceLocator, arguments)
    }

    override var screen: Screen = Screen.PreviewScreen

    override val idDocSetType: String
        get() = document.type.value

    override val formViewModel: FormViewModel
        get() = viewModel

    private val formContainer: ViewGroup? by bindView(R.id.sns_form_placeholder)

    private val formFragment: FormFragment?
        get() = childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment

    // Swaps the photo preview for the proof of address form.
    fun showFormState(state: ProofOfAddressViewModel.ShowForm) {
        // Set before the click listener is attached. The listener reads screen at click time, so
        // Continue clicks are tracked against the form screen.
        screen = Screen.ProofOfAddressFormScreen
        analyticsDelegate.onScreenShown()

        contentGroup?.isVisible = false
        formContainer?.isVisible = true

        continueButton?.also { formButton ->
            formButton.isVisible = true
            formButton.isEnabled = true
            // A null buttonText leaves the button's current label in place.
            state.buttonText?.let { formButton.text = it }

            formButton.setOnClickListener {
                analyticsDelegate.trackClick(screen, idDocSetType, Control.ContinueButton)
                viewModel.onContinueClicked()
            }
        }

        // Adds the form only if none is attached yet, so repeated ShowForm events or a restored
        // child fragment do not replace an existing form.
        if (formFragment == null) {
            childFragmentManager.commit {
                replace(R.id.sns_form_placeholder, FormFragment.newInstance("SNSProofOfAddress", idDocSetType))
            }
        }

        updatePoweredByVisibility(viewModel.shouldHideLogo())

        requireActivity().currentFocus?.hideKeyboard()
    }

    override fun handleEvent(state: SNSViewModel.Event) = when (state) {
        is ProofOfAddressViewModel.ShowForm -> showFormState(state)
        else -> super.handleEvent(state)
    }

    override fun finishScreen() {
        finish()
    }
}
