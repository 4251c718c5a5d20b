/*
 * Route object whose path is "document_country_scanner_front" concatenated with
 * DocumentRouteSuffixes.getSuffix().getPath() at construction.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerFrontRoute extends DocumentRouteBase {
    public static final DocumentCountryScannerFrontRoute INSTANCE = new DocumentCountryScannerFrontRoute();

    public DocumentCountryScannerFrontRoute() {
        super("document_country_scanner_front" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
