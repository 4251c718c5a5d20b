/*
 * Singleton DocumentRouteBase for "document_country_selector"; the shared document suffix's path
 * is appended when INSTANCE is built.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountrySelectorRoute extends DocumentRouteBase {
    public static final DocumentCountrySelectorRoute INSTANCE = new DocumentCountrySelectorRoute();

    public DocumentCountrySelectorRoute() {
        super("document_country_selector" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
