/*
 * Releases the wrapped ExoPlayer when a Compose disposable effect ends, so the player's resources
 * are freed once it leaves composition.
 */
package com.gallerex.sdk.presentation.video;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerDisposable implements DisposableEffectResult {
   public final ExoPlayer player;

   public ExoPlayerDisposable(ExoPlayer player) {
      this.player = player;
   }

   public final void dispose() {
      this.player.release();
   }
}
