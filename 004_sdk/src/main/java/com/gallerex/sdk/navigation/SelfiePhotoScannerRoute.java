/*
 * The route name is "selfie_photo_scanner" joined with the suffix the selfie holder's provider
 * returns at construction time.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoScannerRoute extends SelfieStepRoute {
    public static final SelfiePhotoScannerRoute INSTANCE = new SelfiePhotoScannerRoute();

    public SelfiePhotoScannerRoute() {
        super("selfie_photo_scanner" + SelfieStepNavigationHolder.getNavigationState().getSuffix());
    }
}
