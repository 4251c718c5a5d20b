/*
 * Appends the suffix from SelfieStepNavigationHolder's provider to
 * "selfie_photo_permission_camera"; the suffix is read once, during construction.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoPermissionCameraRoute extends SelfieStepRoute {
    public static final SelfiePhotoPermissionCameraRoute INSTANCE = new SelfiePhotoPermissionCameraRoute();

    public SelfiePhotoPermissionCameraRoute() {
        super("selfie_photo_permission_camera" + SelfieStepNavigationHolder.getNavigationState().getSuffix());
    }
}
