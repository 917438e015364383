/*
 * Property delegate that reads its value from one SavedStateHandle key.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/** Reads a value from the handle, storing the default there first so in-place changes are kept. */
class SavedStateHandleDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val default: T
) {
    /**
     * A stored null counts as missing, so the default is written back in its place and returned.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        handle.get<T>(key) ?: default.also { handle[key] = it }
}
