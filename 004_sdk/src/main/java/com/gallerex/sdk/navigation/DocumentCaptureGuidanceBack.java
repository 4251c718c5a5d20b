/*
 * Singleton capture route; its path joins the literal name with DocumentRequestHolder's route
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceBack extends CaptureRoute {
    public static final DocumentCaptureGuidanceBack instance = new DocumentCaptureGuidanceBack();

    public DocumentCaptureGuidanceBack() {
        super("document_capture_guidance_back" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
