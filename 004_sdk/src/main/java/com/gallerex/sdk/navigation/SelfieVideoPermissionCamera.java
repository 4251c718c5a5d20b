/*
 * Singleton selfie video route for the camera permission; the path appends SelfieVideoHolder's
 * suffix, evaluated once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionCamera extends SelfieVideoRoute {
    public static final SelfieVideoPermissionCamera instance = new SelfieVideoPermissionCamera();

    public SelfieVideoPermissionCamera() {
        super("selfie_video_permission_camera" + SelfieVideoHolder.getInstance().routeSuffix());
    }
}
