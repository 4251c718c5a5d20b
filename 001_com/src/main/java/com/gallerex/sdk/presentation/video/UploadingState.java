/*
 * Singleton upload state for an upload in progress. Its text and hash never change, and it equals
 * any UploadingState instance.
 */
package com.gallerex.sdk.presentation.video;

public final class UploadingState extends UploadState {
   public static final UploadingState INSTANCE = new UploadingState();

   @Override
   public final String toString() {
      return "Uploading";
   }

   @Override
   public final int hashCode() {
      return -2129783511;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof UploadingState;
   }
}
