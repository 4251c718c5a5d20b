/*
 * Singleton route for the selfie video scanner, its fixed name joined with the shared video
 * argument's path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoScannerDestination extends SelfieVideoStageRoute {
   public static final SelfieVideoScannerDestination INSTANCE = new SelfieVideoScannerDestination();

   public SelfieVideoScannerDestination() {
      super("selfie_video_scanner" + SelfieVideoRouteHolder.getVideoRoute().getPath());
   }
}
