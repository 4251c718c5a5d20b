/*
 * Singleton document-stage route whose path is nfc_document_scanner followed by the shared
 * DocumentRouteSuffix path.
 */
package com.gallerex.sdk.navigation;

public final class NfcDocumentScanner extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.NfcDocumentScanner INSTANCE = new com.gallerex.sdk.navigation.NfcDocumentScanner();

    public NfcDocumentScanner() {
        super("nfc_document_scanner" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
