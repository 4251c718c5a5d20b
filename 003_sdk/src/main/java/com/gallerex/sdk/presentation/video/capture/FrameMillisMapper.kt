/*
 * Identity mapping passed to withFrameMillis that yields each frame's time unchanged.
 */
package com.gallerex.sdk.presentation.video.capture

object FrameMillisMapper : (Long) -> Long {
    override fun invoke(frameTimeMillis: Long): Long {
        return frameTimeMillis
    }
}
