/*
 * Singleton selfie-photo route whose path begins selfie_photo_permission_camera, not the class
 * name, followed by the ScreenRouteHolder.getScannerRoute() path.
 */
package com.gallerex.sdk.navigation;

public final class SelfieTypePermissionCamera extends com.gallerex.sdk.navigation.SelfiePhotoStageDestination {
    public static final com.gallerex.sdk.navigation.SelfieTypePermissionCamera INSTANCE = new com.gallerex.sdk.navigation.SelfieTypePermissionCamera();

    public SelfieTypePermissionCamera() {
        super("selfie_photo_permission_camera" + com.gallerex.sdk.navigation.ScreenRouteHolder.getScannerRoute().getPath());
    }
}
