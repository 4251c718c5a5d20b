/*
 * Singleton document-stage route whose path is document_country_scanner_back followed by the
 * shared DocumentRouteSuffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerBack extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentCountryScannerBack INSTANCE = new com.gallerex.sdk.navigation.DocumentCountryScannerBack();

    public DocumentCountryScannerBack() {
        super("document_country_scanner_back" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
