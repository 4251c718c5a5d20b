/*
 * Singleton capture route named nfc_document_scanner plus DocumentRequestHolder's suffix, fixed at
 * class initialization.
 */
package com.gallerex.sdk.navigation;

public final class NfcDocumentScanner extends CaptureRoute {
    public static final NfcDocumentScanner instance = new NfcDocumentScanner();

    public NfcDocumentScanner() {
        super("nfc_document_scanner" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
