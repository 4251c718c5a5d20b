/*
 * Single shared route whose path is "document_and_country_selector" followed by the path of the
 * common DocumentRouteSuffixes argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentAndCountrySelectorRoute extends DocumentRouteBase {
    public static final DocumentAndCountrySelectorRoute INSTANCE = new DocumentAndCountrySelectorRoute();

    public DocumentAndCountrySelectorRoute() {
        super("document_and_country_selector" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
