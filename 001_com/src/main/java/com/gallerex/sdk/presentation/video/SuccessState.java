/*
 * Singleton upload state for a finished upload. Its text and hash never change, and it equals any
 * SuccessState instance.
 */
package com.gallerex.sdk.presentation.video;

public final class SuccessState extends UploadState {
   public static final SuccessState INSTANCE = new SuccessState();

   @Override
   public final String toString() {
      return "Success";
   }

   @Override
   public final int hashCode() {
      return -1392463637;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality goes by type, so a second instance made by reflection still matches INSTANCE.
      return this == other ? true : other instanceof SuccessState;
   }
}
