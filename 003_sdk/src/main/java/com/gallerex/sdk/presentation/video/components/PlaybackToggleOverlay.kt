/*
 * Shows a circular play or pause button over an ExoPlayer and toggles playback when it is tapped.
 * PlaybackToggleOverlay copies the player's playing flag into Compose state through a listener
 * that is attached while the player is in composition, and that state picks the icon drawn by
 * PlaybackToggleOverlayContent. The content composable takes only a Boolean, so it can be rendered
 * without a player.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** Toggle overlay driving the player's `isPlaying` state directly. */
@Composable
internal fun PlaybackToggleOverlay(
    player: ExoPlayer,
    modifier: Modifier,
    enabled: Boolean,
) {
    val isPlaying = remember { mutableStateOf(player.isPlaying) }
    DisposableEffect(player) {
        // The remembered state is not keyed on the player, so it is re-read here whenever a new
        // player instance restarts the effect.
        isPlaying.value = player.isPlaying
        val listener = PlaybackListener(isPlaying)
        player.addListener(listener)
        // Returned as the effect's result, so Compose disposes it with both player and listener
        // when the player changes or the overlay leaves composition.
        PlaybackDisposable(player, listener)
    }
    PlaybackToggleOverlayContent(
        playing = isPlaying.value,
        modifier =
            modifier
                .clickable(enabled = enabled) {
                    // Pause while playing; otherwise restart playback from the beginning.
                    if (player.isPlaying) {
                        player.pause()
                    } else {
                        // A paused tap restarts the clip. For example, a clip paused at 3s, or
                        // ended at 5s, plays from 0s rather than resuming.
                        player.seekTo(0L)
                        player.play()
                    }
                }
                .testTag("playback_toggle"),
    )
}

/**
 * Single overlay affordance describing the player's `isPlaying` state (pause icon while
 * [playing] is true, play icon while false), drawn in a 56dp circle with a 24dp tinted icon.
 */
@Composable
internal fun PlaybackToggleOverlayContent(
    playing: Boolean,
    modifier: Modifier,
) {
    // Choosing the drawable and its description as one pair keeps the icon and its accessibility
    // text in agreement.
    val (drawable, description) =
        if (playing) {
            R.drawable.ic_video_pause to
                R.string.cc_selfie_video_quality_checker_pause_video_icon_context_description
        } else {
            R.drawable.selfie_video_play_icon to
                R.string.cc_selfie_video_quality_checker_play_video_icon_context_description
        }
    Box(
        modifier =
            modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(MaterialTheme.getLocalSdkColors().overlayBackground),
        contentAlignment = Alignment.Center,
    ) {
        // A 24dp icon centred in the 56dp circle leaves a 16dp margin on each side.
        Image(
            painter = painterResource(drawable),
            contentDescription = stringResource(description),
            colorFilter = ColorFilter.tint(MaterialTheme.getLocalSdkColors().iconTint),
            modifier = Modifier.size(24.dp),
        )
    }
}
