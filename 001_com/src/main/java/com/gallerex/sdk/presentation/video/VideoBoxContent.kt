/*
 * Body of a BoxWithConstraints that draws VideoContainer for the player. It passes the box's
 * maximum height, measured from the constraints, along with the current challenge.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.gallerex.sdk.domain.model.Challenge

/** Box content that sizes VideoContainer to the available height. */
internal class VideoBoxContent(
    private val player: ExoPlayer,
    private val backgroundColor: ULong,
    private val videoState: MutableState<Challenge>,
    private val isRecording: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // videoState.value is read during composition, so a change to the challenge state
        // recomposes this content with the new challenge.
        VideoContainer(
            exoPlayer = player,
            backgroundColor = backgroundColor,
            maxHeightPx = scope.maxHeight.value,
            currentChallenge = videoState.value,
            isRecording = isRecording,
        )
    }
}
