/*
 * Builds the view model for reading a machine-readable travel document. Create reads the
 * MrtdDocument parcelled under ARGS_MRTD_DOCUMENT from the arguments bundle and picks a passport
 * or ID-card interactor from its runtime type. It hands both to SNSMRTDReadViewModel, along with a
 * new SamplesInteractor and the locator's repositories. The same bundle is also passed to the
 * superclass as default arguments, so it seeds the SavedStateHandle too.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.MrtdIdCard
import com.ixrevan.sns.internal.features.data.model.common.MrtdPassport
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MrtdIdCardInteractor
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MrtdPassportInteractor

internal class MrtdReadViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val arguments: Bundle?
) : AbstractSavedStateViewModelFactory(owner, arguments) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // This is null when the bundle is null, lacks the key, or holds an object that is not an
        // MrtdDocument, and that null then falls to the else branch below.
        val mrtdArg = arguments?.let { BundleCompat.getParcelable(it, "ARGS_MRTD_DOCUMENT", MrtdDocument::class.java) }
        // Anything that is neither an MrtdPassport nor an MrtdIdCard, null included, throws
        // NoWhenBranchMatchedException, so the arguments must carry one of those two types before
        // the view model is first requested.
        val documentInteractor = when (mrtdArg) {
            is MrtdPassport -> MrtdPassportInteractor(
                config = serviceLocator.applicantRepository,
                storage = serviceLocator.commonRepository,
                document = mrtdArg
            )

            is MrtdIdCard -> MrtdIdCardInteractor(
                config = serviceLocator.applicantRepository,
                storage = serviceLocator.commonRepository,
                document = mrtdArg
            )

            else -> throw NoWhenBranchMatchedException()
        }
        return SNSMRTDReadViewModel(
            savedState = handle,
            mrtdArg = mrtdArg,
            documentInteractor = documentInteractor,
            samplesInteractor = SamplesInteractor(
                context = serviceLocator.context,
                storage = serviceLocator.dynamicRepository,
                config = serviceLocator.applicantRepository
            ),
            repository = serviceLocator.commonRepository,
            storage = serviceLocator.dynamicRepository
        ) as T
    }
}
