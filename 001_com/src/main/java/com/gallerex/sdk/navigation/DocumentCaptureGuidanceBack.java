/*
 * Singleton document-stage route built by appending the shared DocumentRouteSuffix path to
 * document_capture_guidance_back before handing it to DocumentStageRoute.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceBack extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentCaptureGuidanceBack INSTANCE = new com.gallerex.sdk.navigation.DocumentCaptureGuidanceBack();

    public DocumentCaptureGuidanceBack() {
        super("document_capture_guidance_back" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
