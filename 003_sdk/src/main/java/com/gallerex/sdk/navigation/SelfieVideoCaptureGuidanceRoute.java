/*
 * Singleton SelfieVideoRoute whose path is "selfie_video_capture_guidance" plus the path of the
 * shared SelfieVideoRouteSuffixes argument.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoCaptureGuidanceRoute extends SelfieVideoRoute {
    public static final SelfieVideoCaptureGuidanceRoute INSTANCE = new SelfieVideoCaptureGuidanceRoute();

    public SelfieVideoCaptureGuidanceRoute() {
        super("selfie_video_capture_guidance" + SelfieVideoRouteSuffixes.getSuffix().getPath());
    }
}
