/*
 * Serves as a DisposableEffect body for an ExoPlayer. It first seeds the Boolean state from the
 * player's current playing flag, then registers a listener holding that state, and returns a
 * result built from the player and that same listener.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposableEffect(
    private val player: ExoPlayer,
    private val playingState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        playingState.value = player.isPlaying
        val listener = PlayingStateListener(playingState)
        player.addListener(listener)
        return PlayerListenerDisposable(player, listener)
    }
}
