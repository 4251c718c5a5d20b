/*
 * Single route for the selfie video scanner, named by a base string plus the scanner argument's
 * path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoScannerScreen extends SelfieVideoStageRoute {
   public static final SelfieVideoScannerScreen INSTANCE = new SelfieVideoScannerScreen();

   public SelfieVideoScannerScreen() {
      super("selfie_video_scanner" + ScannerArgsHolder.getScannerArgs().getPath());
   }
}
