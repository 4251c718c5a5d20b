/*
 * Singleton route for the selfie photo scanner, formed from its fixed name followed by the shared
 * scanner argument's path.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoScannerDestination extends SelfiePhotoStageDestination {
   public static final SelfiePhotoScannerDestination INSTANCE = new SelfiePhotoScannerDestination();

   public SelfiePhotoScannerDestination() {
      super("selfie_photo_scanner" + ScreenRouteHolder.getScannerRoute().getPath());
   }
}
