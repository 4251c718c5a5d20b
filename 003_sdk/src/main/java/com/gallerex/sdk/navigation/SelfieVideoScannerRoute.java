/*
 * Singleton route: "selfie_video_scanner" plus the path of the shared selfie-video suffix
 * argument.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoScannerRoute extends SelfieVideoRoute {
    public static final SelfieVideoScannerRoute INSTANCE = new SelfieVideoScannerRoute();

    public SelfieVideoScannerRoute() {
        super("selfie_video_scanner" + SelfieVideoRouteSuffixes.getSuffix().getPath());
    }
}
