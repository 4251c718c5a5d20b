/*
 * The route name is "selfie_photo_capture_guidance" followed by the suffix that
 * SelfieStepNavigationHolder's provider yields when the instance is built.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoCaptureGuidanceRoute extends SelfieStepRoute {
    public static final SelfiePhotoCaptureGuidanceRoute INSTANCE = new SelfiePhotoCaptureGuidanceRoute();

    public SelfiePhotoCaptureGuidanceRoute() {
        super("selfie_photo_capture_guidance" + SelfieStepNavigationHolder.getNavigationState().getSuffix());
    }
}
