/*
 * Route singleton combining "selfie_video_permission_mic" with the path of the selfie-video suffix
 * argument.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionMicRoute extends SelfieVideoRoute {
    public static final SelfieVideoPermissionMicRoute INSTANCE = new SelfieVideoPermissionMicRoute();

    public SelfieVideoPermissionMicRoute() {
        super("selfie_video_permission_mic" + SelfieVideoRouteSuffixes.getSuffix().getPath());
    }
}
