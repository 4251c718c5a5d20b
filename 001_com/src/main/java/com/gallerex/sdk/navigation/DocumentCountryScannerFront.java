/*
 * Singleton document-stage route whose path is document_country_scanner_front followed by the path
 * of the SdkNavArg held in DocumentRouteSuffix.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerFront extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentCountryScannerFront INSTANCE = new com.gallerex.sdk.navigation.DocumentCountryScannerFront();

    public DocumentCountryScannerFront() {
        super("document_country_scanner_front" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
