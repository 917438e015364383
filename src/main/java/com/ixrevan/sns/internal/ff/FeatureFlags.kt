/*
 * Holds one app-wide flow for the bad-photo detection settings, which starts at null.
 */
package com.ixrevan.sns.internal.ff

import kotlinx.coroutines.flow.MutableStateFlow

object FeatureFlags {
    /** The bad-photo detection settings the SDK was given, if any. */
    val badPhotosDetection = MutableStateFlow<String?>(null)
}
