/*
 * Singleton document-stage route whose path joins document_id_capture with the shared
 * DocumentRouteSuffix path.
 */
package com.gallerex.sdk.navigation;

public final class DocumentIdCapture extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentIdCapture INSTANCE = new com.gallerex.sdk.navigation.DocumentIdCapture();

    public DocumentIdCapture() {
        super("document_id_capture" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
