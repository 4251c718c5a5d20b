/*
 * Singleton route for selfie video capture guidance, built as its fixed name with the shared video
 * argument's path appended.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoCaptureGuidanceDestination extends SelfieVideoStageRoute {
   public static final SelfieVideoCaptureGuidanceDestination INSTANCE = new SelfieVideoCaptureGuidanceDestination();

   public SelfieVideoCaptureGuidanceDestination() {
      super("selfie_video_capture_guidance" + SelfieVideoRouteHolder.getVideoRoute().getPath());
   }
}
