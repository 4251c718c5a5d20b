package com.gallerex.sdk.navigation

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Reads a screen's JSON "nav_data" route argument back from its saved state. */
object SavedStateUtils {
    fun <T> restoreState(savedStateHandle: SavedStateHandle, deserializer: DeserializationStrategy<T>): T =
        Json.decodeFromString(deserializer, checkNotNull(savedStateHandle.get<String>("nav_data")))
}
