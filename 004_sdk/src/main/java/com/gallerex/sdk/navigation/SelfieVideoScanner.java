/*
 * Singleton selfie video route named selfie_video_scanner plus SelfieVideoHolder's suffix, fixed
 * at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoScanner extends SelfieVideoRoute {
    public static final SelfieVideoScanner instance = new SelfieVideoScanner();

    public SelfieVideoScanner() {
        super("selfie_video_scanner" + SelfieVideoHolder.getInstance().routeSuffix());
    }
}
