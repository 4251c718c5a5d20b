/*
 * Singleton selfie video route for the microphone permission; the path appends SelfieVideoHolder's
 * suffix, evaluated once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SelfieVideoPermissionMic extends SelfieVideoRoute {
    public static final SelfieVideoPermissionMic instance = new SelfieVideoPermissionMic();

    public SelfieVideoPermissionMic() {
        super("selfie_video_permission_mic" + SelfieVideoHolder.getInstance().routeSuffix());
    }
}
