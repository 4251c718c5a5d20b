/*
 * Shared SelfieRoute whose path joins "selfie_photo_quality_checker" with the common selfie suffix
 * path.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoQualityCheckerRoute extends SelfieRoute {
    public static final SelfiePhotoQualityCheckerRoute INSTANCE = new SelfiePhotoQualityCheckerRoute();

    public SelfiePhotoQualityCheckerRoute() {
        super("selfie_photo_quality_checker" + SelfieRouteSuffixes.getSuffix().getPath());
    }
}
