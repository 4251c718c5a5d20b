/*
 * Singleton capture route for multi-document capture guidance; the path is its literal name plus
 * DocumentRequestHolder's suffix, computed once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class MultiDocumentStateCaptureGuidance extends CaptureRoute {
    public static final MultiDocumentStateCaptureGuidance instance = new MultiDocumentStateCaptureGuidance();

    public MultiDocumentStateCaptureGuidance() {
        super("multi_document_state_capture_guidance" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
