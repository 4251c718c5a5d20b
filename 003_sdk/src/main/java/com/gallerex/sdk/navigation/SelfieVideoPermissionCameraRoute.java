/*
 * Shared route for "selfie_video_permission_camera"; the selfie-video suffix path is appended
 * once, when INSTANCE is built.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionCameraRoute extends SelfieVideoRoute {
    public static final SelfieVideoPermissionCameraRoute INSTANCE = new SelfieVideoPermissionCameraRoute();

    public SelfieVideoPermissionCameraRoute() {
        super("selfie_video_permission_camera" + SelfieVideoRouteSuffixes.getSuffix().getPath());
    }
}
