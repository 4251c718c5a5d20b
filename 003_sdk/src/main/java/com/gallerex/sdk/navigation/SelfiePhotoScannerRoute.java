/*
 * Singleton selfie route named "selfie_photo_scanner" followed by the path of the shared selfie
 * suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class SelfiePhotoScannerRoute extends SelfieRoute {
    public static final SelfiePhotoScannerRoute INSTANCE = new SelfiePhotoScannerRoute();

    public SelfiePhotoScannerRoute() {
        super("selfie_photo_scanner" + SelfieRouteSuffixes.getSuffix().getPath());
    }
}
