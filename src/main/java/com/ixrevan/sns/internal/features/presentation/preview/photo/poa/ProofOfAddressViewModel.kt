/*
 * Adds an address form step to the identity photo view model. Accepting the photo sends ShowForm
 * with the localized continue label, and the form's field values go into a private map that
 * fieldValueProvider reads back. Clicking continue finishes the flow as completed. The form starts
 * in an empty state, and the location and device-info interactors are only held here, never
 * called.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.ExtensionsRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import com.ixrevan.sns.internal.features.domain.DeviceInfoSubmitInteractor
import com.ixrevan.sns.internal.features.domain.DocumentInteractor
import com.ixrevan.sns.internal.features.domain.DocumentStatusInteractor
import com.ixrevan.sns.internal.features.domain.geo.DeviceInfoInteractor
import com.ixrevan.sns.internal.features.domain.geo.LocationProvider
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityViewModel
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector
import kotlinx.coroutines.flow.MutableStateFlow

class ProofOfAddressViewModel(
    document: Document,
    savedState: SavedStateHandle,
    interactor: DocumentInteractor,
    repository: CommonRepository,
    storage: DataRepository,
    featureConfig: ExtensionsRepository,
    riskLabels: MutableSet<String>,
    detector: BadPhotosDetector,
    documentStatusInteractor: DocumentStatusInteractor,
    samplesInteractor: SamplesInteractor,
    val locationProvider: LocationProvider,
    val deviceInfoInteractor: DeviceInfoInteractor,
    val deviceInfoSubmitInteractor: DeviceInfoSubmitInteractor
) : IdentityViewModel(
    document, savedState, interactor, repository, storage, featureConfig, riskLabels, detector,
    documentStatusInteractor, samplesInteractor
), FormViewModel {

    /** The photo is done: the address form comes next, its button labelled buttonText. */
    data class ShowForm(val buttonText: String?) : SNSViewModel.Event

    /**
     * Keys are item ids alone, so two fields with the same id in different sections share one
     * value.
     */
    private val values = mutableMapOf<String, String>()

    override val fieldValueProvider = object : FormValueProvider {
        // The section id is ignored, and a field that was never set reads as an empty string
        // rather than null.
        override fun getValue(sectionId: String, itemId: String): String = values[itemId].orEmpty()
    }

    override val formState = MutableStateFlow(FormViewModel.FormState(0, emptyList(), null, FormViewModel.FormMeta()))

    override fun onFieldValueChanged(field: FormItem, value: String?) {
        // Fields without an id are skipped. A null value is stored as an empty string, so clearing
        // a field keeps its key.
        field.item.id?.let { values[it] = value.orEmpty() }
    }

    /**
     * The button label is looked up under "sns_data_action_continue" at the moment the photo is
     * accepted.
     */
    fun onPhotoAccepted() = sendEvent(ShowForm(getString("sns_data_action_continue")))

    fun onContinueClicked() = finish(FinishReason.Completed())
}
