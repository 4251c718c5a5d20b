/*
 * Singleton selfie video route whose path is the literal name followed by SelfieVideoHolder's
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoCaptureGuidance extends SelfieVideoRoute {
    public static final SelfieVideoCaptureGuidance instance = new SelfieVideoCaptureGuidance();

    public SelfieVideoCaptureGuidance() {
        super("selfie_video_capture_guidance" + SelfieVideoHolder.getInstance().routeSuffix());
    }
}
