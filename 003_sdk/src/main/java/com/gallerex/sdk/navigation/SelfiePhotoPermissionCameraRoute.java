/*
 * One shared route for "selfie_photo_permission_camera", with the selfie suffix argument's path
 * appended when INSTANCE is constructed.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoPermissionCameraRoute extends SelfieRoute {
    public static final SelfiePhotoPermissionCameraRoute INSTANCE = new SelfiePhotoPermissionCameraRoute();

    public SelfiePhotoPermissionCameraRoute() {
        super("selfie_photo_permission_camera" + SelfieRouteSuffixes.getSuffix().getPath());
    }
}
