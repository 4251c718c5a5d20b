/*
 * Singleton selfie-photo route whose path is selfie_photo_capture_guidance followed by the path of
 * ScreenRouteHolder.getScannerRoute().
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoCaptureGuidance extends com.gallerex.sdk.navigation.SelfiePhotoStageDestination {
    public static final com.gallerex.sdk.navigation.SelfiePhotoCaptureGuidance INSTANCE = new com.gallerex.sdk.navigation.SelfiePhotoCaptureGuidance();

    public SelfiePhotoCaptureGuidance() {
        super("selfie_photo_capture_guidance" + com.gallerex.sdk.navigation.ScreenRouteHolder.getScannerRoute().getPath());
    }
}
