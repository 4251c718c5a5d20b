/*
 * Exposes theme events as a read-only shared flow and keeps a resolver from JSON objects to
 * values.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ThemeEventHub(
    val resolver: (JsonObject) -> Any
) {
    /**
     * One buffered slot and no replay, so a late collector misses earlier events.
     */
    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()
}
