/*
 * Singleton capture state for hidden. It prints as "Hidden", has a fixed hash, and equals any
 * HiddenState.
 */
package com.gallerex.sdk.presentation.video.components;

public final class HiddenState extends CaptureState {
   public static final HiddenState INSTANCE = new HiddenState();

   @Override
   public final String toString() {
      return "Hidden";
   }

   @Override
   public final int hashCode() {
      return -1310452481;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof HiddenState;
   }
}
