/*
 * Singleton capture state for recording while more challenges remain. It prints as
 * "RecordingMoreChallenges", has a fixed hash, and equals any instance of its type.
 */
package com.gallerex.sdk.presentation.video.components;

public final class RecordingMoreChallengesState extends CaptureState {
   public static final RecordingMoreChallengesState INSTANCE = new RecordingMoreChallengesState();

   @Override
   public final String toString() {
      return "RecordingMoreChallenges";
   }

   @Override
   public final int hashCode() {
      return -1027420351;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof RecordingMoreChallengesState;
   }
}
