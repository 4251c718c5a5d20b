/*
 * Frame callback that returns each frame's time unchanged for elapsed-time updates.
 */
package com.gallerex.sdk.presentation.document.capture

internal object FrameMillisLambda : (Long) -> Long {
    override fun invoke(frameMillis: Long): Long =
        frameMillis
}
