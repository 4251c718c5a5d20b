package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis

/**
 * Writes the milliseconds elapsed since the first awaited frame into
 * [elapsedMillis] on every frame, using [withFrameMillis].
 */
internal class ElapsedTimeUpdater(
    private val elapsedMillis: MutableLongState,
) {
    /**
     * Never returns; it stops only when the calling coroutine is cancelled. The first frame sets
     * time zero.
     */
    suspend operator fun invoke() {
        val start = withFrameMillis { it }
        while (true) {
            elapsedMillis.longValue = withFrameMillis { it } - start
        }
    }
}
