/*
 * Singleton SelfieRoute whose path is "selfie_photo_capture_guidance" followed by the path of the
 * shared SelfieRouteSuffixes argument.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoCaptureGuidanceRoute extends SelfieRoute {
    public static final SelfiePhotoCaptureGuidanceRoute INSTANCE = new SelfiePhotoCaptureGuidanceRoute();

    public SelfiePhotoCaptureGuidanceRoute() {
        super("selfie_photo_capture_guidance" + SelfieRouteSuffixes.getSuffix().getPath());
    }
}
