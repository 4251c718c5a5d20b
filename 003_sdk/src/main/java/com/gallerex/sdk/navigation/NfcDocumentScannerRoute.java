/*
 * Route singleton: "nfc_document_scanner" plus the shared document suffix path, built when the
 * class loads.
 */
package com.gallerex.sdk.navigation;

public final class NfcDocumentScannerRoute extends DocumentRouteBase {
    public static final NfcDocumentScannerRoute INSTANCE = new NfcDocumentScannerRoute();

    public NfcDocumentScannerRoute() {
        super("nfc_document_scanner" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
