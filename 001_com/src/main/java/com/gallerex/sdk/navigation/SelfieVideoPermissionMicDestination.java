/*
 * Singleton route for the microphone permission step of selfie video, its fixed name ending with
 * the shared video argument's path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionMicDestination extends SelfieVideoStageRoute {
   public static final SelfieVideoPermissionMicDestination INSTANCE = new SelfieVideoPermissionMicDestination();

   public SelfieVideoPermissionMicDestination() {
      super("selfie_video_permission_mic" + SelfieVideoRouteHolder.getVideoRoute().getPath());
   }
}
