/*
 * Singleton selfie video route whose path is the literal name followed by SelfieVideoHolder's
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoQualityChecker extends SelfieVideoRoute {
    public static final SelfieVideoQualityChecker instance = new SelfieVideoQualityChecker();

    public SelfieVideoQualityChecker() {
        super("selfie_video_quality_checker" + SelfieVideoHolder.getInstance().routeSuffix());
    }
}
