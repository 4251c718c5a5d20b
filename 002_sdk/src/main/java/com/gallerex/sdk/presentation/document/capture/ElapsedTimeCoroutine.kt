/*
 * Writes the milliseconds elapsed since the first awaited frame into the state each frame, looping
 * until the coroutine is cancelled.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis

internal suspend fun elapsedTimeCoroutine(elapsedMillis: MutableLongState) {
    val startAtMillis = withFrameMillis(StartFrameMillisLambda)
    while (true) {
        elapsedMillis.longValue = withFrameMillis(FrameMillisLambda) - startAtMillis
    }
}
