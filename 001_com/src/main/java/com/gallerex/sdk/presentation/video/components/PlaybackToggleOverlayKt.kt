/*
 * Draws a round play/pause button over an ExoPlayer video and keeps its icon in step with the
 * player. PlaybackToggleOverlay copies the player's playing flag into Compose state through a
 * listener that stays registered while the composable is on screen, and turns taps into play or
 * pause calls. PlaybackToggleOverlayContent only renders the icon and label for a given flag, so
 * it can be shown without a player.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes

@Composable
internal fun PlaybackToggleOverlay(
    player: ExoPlayer,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The player is read only once, because remember keeps this value across recompositions; every
    // later change arrives through the listener below.
    var isPlaying by remember { mutableStateOf(player.isPlaying) }
    // Keyed on player, so passing a different player removes the old listener before a new one is
    // added, and leaving composition removes it too.
    DisposableEffect(player) {
        val listener =
            object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                }
            }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    PlaybackToggleOverlayContent(
        isPlaying = isPlaying,
        modifier =
            modifier
                .clickable(enabled = enabled, onClick = { if (player.isPlaying) player.pause() else player.play() })
                .testTag("playback_toggle"),
    )
}

@Composable
internal fun PlaybackToggleOverlayContent(
    isPlaying: Boolean,
    modifier: Modifier,
) {
    // Shows the action a tap will perform: pause while playing, play otherwise, and the spoken
    // label switches with it.
    val icon = if (isPlaying) R.drawable.ic_video_pause else R.drawable.selfie_video_play_icon
    val contentDescription =
        if (isPlaying) {
            R.string.cc_selfie_video_quality_checker_pause_video_icon_context_description
        } else {
            R.string.cc_selfie_video_quality_checker_play_video_icon_context_description
        }

    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(AppShapes.scrimColor(0.5f)),
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = stringResource(id = contentDescription),
            modifier = Modifier.size(24.dp),
        )
    }
}
