/*
 * Singleton document-stage route whose path is multi_document_state_capture_guidance followed by
 * the shared DocumentRouteSuffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class MultiDocumentStateCaptureGuidance extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.MultiDocumentStateCaptureGuidance INSTANCE = new com.gallerex.sdk.navigation.MultiDocumentStateCaptureGuidance();

    public MultiDocumentStateCaptureGuidance() {
        super("multi_document_state_capture_guidance" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
