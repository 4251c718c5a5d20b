/*
 * Matches the body signature of DisposableEffect. It returns an ExoPlayerDisposable over the same
 * player, and Compose calls its dispose when the effect leaves composition.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

/** Disposable effect bound to the player. */
internal class PlayerDisposableEffect(private val player: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ExoPlayerDisposable(player)
    }
}
