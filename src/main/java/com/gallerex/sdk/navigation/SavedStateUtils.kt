@file:JvmName("SavedStateRestore")

package com.gallerex.sdk.navigation

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Reads a screen's JSON "nav_data" route argument back from its saved state. */
object SavedStateUtils {
    /**
     * Throws IllegalStateException when nav_data is absent, and a serialization exception when the
     * JSON does not fit.
     */
    fun <T> restoreState(savedStateHandle: SavedStateHandle, deserializer: DeserializationStrategy<T>): T =
        Json.decodeFromString(deserializer, checkNotNull(savedStateHandle.get<String>("nav_data")))

    fun <T> restore(savedStateHandle: SavedStateHandle, deserializer: DeserializationStrategy<T>): T = restoreState(savedStateHandle, deserializer)
}

/** 003's name for the same reader. */
typealias SavedStateRestorer = SavedStateUtils

/**
 * Extension form of restoreState, called on the handle itself.
 */
fun <T> SavedStateHandle.restore(deserializer: DeserializationStrategy<T>): T = SavedStateUtils.restoreState(this, deserializer)
