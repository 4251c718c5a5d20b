/*
 * Identity mapping that returns the loop's first frame time as is.
 */
package com.gallerex.sdk.presentation.video.capture

object FrameMillisStartMapper : (Long) -> Long {
    override fun invoke(frameTimeMillis: Long): Long {
        return frameTimeMillis
    }
}
