/*
 * Builds the Android PlayerView for the shared player: no playback controls, content fitted inside
 * the view, and the player rewound.
 */
package com.gallerex.sdk.presentation.video

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/** Builds a controller-less PlayerView for the player and rewinds it to the start. */
internal class PlayerViewFactory(
    private val context: Context,
    private val backgroundColor: ULong,
    private val player: ExoPlayer,
) : (Context) -> PlayerView {
    override operator fun invoke(it: Context): PlayerView {
        return PlayerView(context).apply {
            // backgroundColor holds the packed bits of a Compose Color; wrapping it in Color and
            // calling toArgb gives the Android int color.
            setBackgroundColor(Color(backgroundColor).toArgb())
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player = this@PlayerViewFactory.player
            // Rewinding here means every newly built view shows playback from the beginning.
            this@PlayerViewFactory.player.seekTo(0)
        }
    }
}
