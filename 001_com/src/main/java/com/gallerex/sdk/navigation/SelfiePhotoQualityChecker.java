/*
 * Singleton selfie-photo route whose path is selfie_photo_quality_checker followed by the path
 * from ScreenRouteHolder.getScannerRoute().
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoQualityChecker extends com.gallerex.sdk.navigation.SelfiePhotoStageDestination {
    public static final com.gallerex.sdk.navigation.SelfiePhotoQualityChecker INSTANCE = new com.gallerex.sdk.navigation.SelfiePhotoQualityChecker();

    public SelfiePhotoQualityChecker() {
        super("selfie_photo_quality_checker" + com.gallerex.sdk.navigation.ScreenRouteHolder.getScannerRoute().getPath());
    }
}
