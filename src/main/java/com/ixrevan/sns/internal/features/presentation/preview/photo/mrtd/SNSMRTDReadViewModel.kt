/*
 * Holds the MrtdDocument argument, the saved state, its MrtdDocumentInteractor and the samples
 * interactor, on top of the shared data view model. It adds no behaviour, so all work goes through
 * the code that reads these public properties.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MrtdDocumentInteractor

class SNSMRTDReadViewModel(
    val savedState: SavedStateHandle,
    val mrtdArg: MrtdDocument,
    val documentInteractor: MrtdDocumentInteractor,
    val samplesInteractor: SamplesInteractor,
    repository: CommonRepository,
    storage: DataRepository
) : BaseDataViewModel(repository, storage)
