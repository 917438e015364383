/*
 * Base view model for document photo screens. It holds the document, the saved state, the
 * interactors, a bad-photo detector and a set of risk labels, and adds one feature check. The risk
 * label set is kept as the same object that was passed in, so any change to it is seen by every
 * holder.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.ExtensionsRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import com.ixrevan.sns.internal.features.domain.DocumentInteractor
import com.ixrevan.sns.internal.features.domain.DocumentStatusInteractor
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector

open class IdentityViewModel(
    val document: Document,
    val savedState: SavedStateHandle,
    val documentInteractor: DocumentInteractor,
    repository: CommonRepository,
    storage: DataRepository,
    private val featureConfig: ExtensionsRepository,
    val riskLabels: MutableSet<String>,
    val detector: BadPhotosDetector,
    val documentStatusInteractor: DocumentStatusInteractor,
    val samplesInteractor: SamplesInteractor
) : BaseDataViewModel(repository, storage) {

    /**
     * True only when the extensions repository reports "hideLogo" as enabled. The result fits the
     * hide flag of updatePoweredByVisibility.
     */
    fun shouldHideLogo(): Boolean = featureConfig.isEnabled("hideLogo")
}
