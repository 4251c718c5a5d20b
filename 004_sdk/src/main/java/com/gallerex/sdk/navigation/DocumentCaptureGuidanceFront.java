/*
 * Singleton capture route; its path joins the literal name with DocumentRequestHolder's route
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceFront extends CaptureRoute {
    public static final DocumentCaptureGuidanceFront instance = new DocumentCaptureGuidanceFront();

    public DocumentCaptureGuidanceFront() {
        super("document_capture_guidance_front" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
