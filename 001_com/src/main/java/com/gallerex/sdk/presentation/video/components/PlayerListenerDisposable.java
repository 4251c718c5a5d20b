/*
 * Removes a PlayingStateListener from its ExoPlayer when a Compose disposable effect ends. This
 * stops the listener from writing into state after the composable leaves. The same listener
 * instance that was added must be passed here, or the removal will not match it.
 */
package com.gallerex.sdk.presentation.video.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerListenerDisposable implements DisposableEffectResult {
   public final ExoPlayer player;
   public final PlayingStateListener listener;

   public PlayerListenerDisposable(ExoPlayer player, PlayingStateListener listener) {
      this.player = player;
      this.listener = listener;
   }

   public final void dispose() {
      Player target = (Player)this.player;
      PlayingStateListener currentListener = this.listener;
      target.removeListener(currentListener);
   }
}
