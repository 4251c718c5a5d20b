/*
 * Builds "selfie_photo_quality_checker" plus SelfieStepNavigationHolder's current suffix once, at
 * construction, and passes the result on as the route name.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoQualityCheckerRoute extends SelfieStepRoute {
    public static final SelfiePhotoQualityCheckerRoute INSTANCE = new SelfiePhotoQualityCheckerRoute();

    public SelfiePhotoQualityCheckerRoute() {
        super("selfie_photo_quality_checker" + SelfieStepNavigationHolder.getNavigationState().getSuffix());
    }
}
