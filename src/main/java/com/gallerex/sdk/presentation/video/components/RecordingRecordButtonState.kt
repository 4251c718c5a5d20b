package com.gallerex.sdk.presentation.video.components

import androidx.compose.runtime.Composable

/** Capture state before recording starts: the button starts a recording. */
object RecordingRecordButtonState : CaptureState() {
    /**
     * A fixed label for logs in place of the default object identity.
     */
    override fun toString() = "RecordButton"
}

enum class OverlayTone { Neutral, Info, Warning }

/**
 * Passes its type through as the surface's tone and adds nothing else.
 */
@Composable
internal fun Overlay(type: OverlayTone, content: @Composable () -> Unit) =
    VideoStageOverlaySurface(tone = type, content = content)
