/*
 * One SelfieVideoRoute instance whose path is "selfie_video_quality_checker" followed directly by
 * the shared path from SelfieVideoRouteSuffixes.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoQualityCheckerRoute extends SelfieVideoRoute {
    public static final SelfieVideoQualityCheckerRoute INSTANCE = new SelfieVideoQualityCheckerRoute();

    public SelfieVideoQualityCheckerRoute() {
        super("selfie_video_quality_checker" + SelfieVideoRouteSuffixes.getSuffix().getPath());
    }
}
