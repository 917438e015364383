/*
 * Builds and keeps the dependencies that screens share, with all repositories using one backend,
 * and hands out one locator per application context.
 */
package com.ixrevan.sns.internal.core.domain

import android.content.Context
import backend.Backend
import com.ixrevan.sns.internal.features.data.repository.common.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.ExtensionsRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import com.ixrevan.sns.internal.features.domain.geo.Permissions
import com.ixrevan.sns.internal.log.AppLogger

class ServiceLocator(val context: Context, val backend: Backend = Backend()) {
    class ServerConfig(val url: String)

    val logger = AppLogger
    val serverConfig = ServerConfig("")
    val commonRepository = CommonRepository(backend)
    val dynamicRepository = DataRepository(backend)
    val applicantRepository = ApplicantRepository(backend)
    val extensionsRepository = ExtensionsRepository(backend)
    /**
     * Mutable, and shared by everyone who holds this locator.
     */
    val riskLabels = mutableSetOf<String>()
    val permissions = Permissions(context)
    val codeUseCase = CodeUseCase(backend)
    val timeTicker = TimeTicker()

    companion object {
        // The cached locator is reused only for the same application context. Any other context
        // replaces it with a new locator and a new backend, so state in the old one is no longer
        // reached through get.
        private var instance: ServiceLocator? = null

        /** The one locator of the application the context belongs to. */
        fun get(context: Context): ServiceLocator = instance?.takeIf { it.context === context.applicationContext }
            ?: ServiceLocator(context.applicationContext).also { instance = it }
    }
}
