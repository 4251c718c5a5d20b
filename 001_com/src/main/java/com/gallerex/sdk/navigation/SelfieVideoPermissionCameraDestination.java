/*
 * Singleton route for the camera permission step of selfie video, its fixed name ending with the
 * shared video argument's path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionCameraDestination extends SelfieVideoStageRoute {
   public static final SelfieVideoPermissionCameraDestination INSTANCE = new SelfieVideoPermissionCameraDestination();

   public SelfieVideoPermissionCameraDestination() {
      super("selfie_video_permission_camera" + SelfieVideoRouteHolder.getVideoRoute().getPath());
   }
}
