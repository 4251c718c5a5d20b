/*
 * Singleton selfie-photo route whose path is selfie_photo_permission_disk plus the path from
 * ScreenRouteHolder.getScannerRoute().
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoPermissionDisk extends com.gallerex.sdk.navigation.SelfiePhotoStageDestination {
    public static final com.gallerex.sdk.navigation.SelfiePhotoPermissionDisk INSTANCE = new com.gallerex.sdk.navigation.SelfiePhotoPermissionDisk();

    public SelfiePhotoPermissionDisk() {
        super("selfie_photo_permission_disk" + com.gallerex.sdk.navigation.ScreenRouteHolder.getScannerRoute().getPath());
    }
}
