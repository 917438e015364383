/*
 * Thin reads over the backend: strings, exit survey options and extension flags.
 */
package com.ixrevan.sns.internal.features.data.repository.common

import backend.Backend

class Strings(private val values: Map<String, String>) {
    fun getString(key: String): String? = values[key]
}

class CommonRepository(private val backend: Backend) {
    fun getStrings() = Strings(backend.strings.toMap())
}

class ApplicantRepository(private val backend: Backend) {
    /**
     * Falls back to an empty list when the config value is missing or is not a List.
     */
    @Suppress("UNCHECKED_CAST")
    fun getExitSurveyOptions(): List<String> = backend.config["exitSurvey.options"] as? List<String> ?: emptyList()
}

class ExtensionsRepository(private val backend: Backend) {
    /**
     * Only a Boolean true enables a feature; a missing key or any other value gives false.
     */
    fun isEnabled(name: String): Boolean = backend.config[name] == true
}
