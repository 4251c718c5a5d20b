/*
 * Copies the player's isPlaying changes into a MutableState, so composables that read that state
 * recompose when playback starts or stops.
 */
package com.gallerex.sdk.presentation.video.components;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class PlayingStateListener implements Player.Listener {
   public final MutableState state;

   public PlayingStateListener(MutableState state) {
      this.state = state;
   }

   public final void onIsPlayingChanged(boolean isPlaying) {
      this.state.setValue(isPlaying);
   }
}
