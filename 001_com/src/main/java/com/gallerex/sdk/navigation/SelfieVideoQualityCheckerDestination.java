/*
 * Singleton route for checking selfie video quality, built from its fixed name and the shared
 * video argument's path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoQualityCheckerDestination extends SelfieVideoStageRoute {
   public static final SelfieVideoQualityCheckerDestination INSTANCE = new SelfieVideoQualityCheckerDestination();

   public SelfieVideoQualityCheckerDestination() {
      super("selfie_video_quality_checker" + SelfieVideoRouteHolder.getVideoRoute().getPath());
   }
}
