/*
 * Singleton document route: "document_country_scanner_back" with the shared document suffix path
 * appended directly and no separator added.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerBackRoute extends DocumentRouteBase {
    public static final DocumentCountryScannerBackRoute INSTANCE = new DocumentCountryScannerBackRoute();

    public DocumentCountryScannerBackRoute() {
        super("document_country_scanner_back" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
