/*
 * Singleton document-stage route built by appending the shared DocumentRouteSuffix path to
 * document_capture_guidance_front before handing it to DocumentStageRoute.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceFront extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentCaptureGuidanceFront INSTANCE = new com.gallerex.sdk.navigation.DocumentCaptureGuidanceFront();

    public DocumentCaptureGuidanceFront() {
        super("document_capture_guidance_front" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
