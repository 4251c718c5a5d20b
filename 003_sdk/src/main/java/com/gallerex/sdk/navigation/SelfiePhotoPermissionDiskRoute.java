/*
 * Route singleton: "selfie_photo_permission_disk" plus the path of the shared argument in
 * SelfieRouteSuffixes, concatenated directly.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoPermissionDiskRoute extends SelfieRoute {
    public static final SelfiePhotoPermissionDiskRoute INSTANCE = new SelfiePhotoPermissionDiskRoute();

    public SelfiePhotoPermissionDiskRoute() {
        super("selfie_photo_permission_disk" + SelfieRouteSuffixes.getSuffix().getPath());
    }
}
