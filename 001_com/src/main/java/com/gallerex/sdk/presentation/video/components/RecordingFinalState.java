/*
 * Singleton capture state for the final recording step. It prints as "RecordingFinal", has a fixed
 * hash, and equals any instance of its type.
 */
package com.gallerex.sdk.presentation.video.components;

public final class RecordingFinalState extends CaptureState {
   public static final RecordingFinalState INSTANCE = new RecordingFinalState();

   @Override
   public final String toString() {
      return "RecordingFinal";
   }

   @Override
   public final int hashCode() {
      return -1264536486;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof RecordingFinalState;
   }
}
