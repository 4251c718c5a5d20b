/*
 * The route name is "selfie_photo_permission_disk" plus the selfie holder's provider suffix, taken
 * when INSTANCE or any new instance is constructed.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoPermissionDiskRoute extends SelfieStepRoute {
    public static final SelfiePhotoPermissionDiskRoute INSTANCE = new SelfiePhotoPermissionDiskRoute();

    public SelfiePhotoPermissionDiskRoute() {
        super("selfie_photo_permission_disk" + SelfieStepNavigationHolder.getNavigationState().getSuffix());
    }
}
