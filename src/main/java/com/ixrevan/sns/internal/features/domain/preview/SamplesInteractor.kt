/*
 * Keeps a context, the data repository and the applicant config together, and defines no behaviour
 * of its own.
 */
package com.ixrevan.sns.internal.features.domain.preview

import android.content.Context
import com.ixrevan.sns.internal.features.data.repository.common.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository

class SamplesInteractor(val context: Context, val storage: DataRepository, val config: ApplicantRepository)
