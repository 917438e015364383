/*
 * Dependency holders for the location and device info features; each keeps the repositories it is
 * built with, plus the permissions for location, and none adds behaviour.
 */
package com.ixrevan.sns.internal.features.domain.geo

import android.content.Context
import com.ixrevan.sns.internal.features.data.repository.common.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository

/**
 * ServiceLocator builds it with the application context.
 */
class Permissions(val context: Context)

class LocationProvider(
    val config: ApplicantRepository,
    val repository: CommonRepository,
    val storage: DataRepository,
    val permissions: Permissions
)

class DeviceInfoInteractor(val config: ApplicantRepository, val applicant: CommonRepository, val userDataProvider: DataRepository)
