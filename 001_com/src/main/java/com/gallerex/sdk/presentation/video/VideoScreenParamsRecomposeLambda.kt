/*
 * Holds fixed VideoContainer arguments so that a later composable call redraws the container with
 * them. The height and challenge are plain values taken at construction, so they change only when
 * a new instance is built.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.media3.exoplayer.ExoPlayer
import com.gallerex.sdk.domain.model.Challenge

/** Recomposes VideoContainer with the captured arguments. */
internal class VideoScreenParamsRecomposeLambda(
    private val player: ExoPlayer,
    private val backgroundColor: ULong,
    private val maxHeight: Float,
    private val videoState: Challenge,
    private val isRecording: Boolean,
) {
    @Composable
    operator fun invoke() {
        VideoContainer(
            exoPlayer = player,
            backgroundColor = backgroundColor,
            maxHeightPx = maxHeight,
            currentChallenge = videoState,
            isRecording = isRecording,
        )
    }
}
