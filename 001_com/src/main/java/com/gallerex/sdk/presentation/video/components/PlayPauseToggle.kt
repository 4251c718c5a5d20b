/*
 * Toggles an ExoPlayer: pauses it while playing, otherwise rewinds to the start and plays again.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.media3.exoplayer.ExoPlayer

internal class PlayPauseToggle(private val player: ExoPlayer) : () -> Unit {
    override fun invoke() {
        if (player.isPlaying) {
            player.pause()
        } else {
            player.seekTo(0)
            player.play()
        }
    }
}
