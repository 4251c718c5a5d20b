/*
 * Frame callback that returns the first frame's time, used as the elapsed-time start.
 */
package com.gallerex.sdk.presentation.document.capture

internal object StartFrameMillisLambda : (Long) -> Long {
    override fun invoke(frameMillis: Long): Long =
        frameMillis
}
