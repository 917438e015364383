/*
 * Adds two nullable text flows, hint and label, both starting at null, to the shared data view
 * model; the class itself never writes to them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow

class SNSEidMainViewModel(repository: CommonRepository, storage: DataRepository) : BaseDataViewModel(repository, storage) {
    val hintFlow = MutableStateFlow<String?>(null)
    val labelFlow = MutableStateFlow<String?>(null)
}
