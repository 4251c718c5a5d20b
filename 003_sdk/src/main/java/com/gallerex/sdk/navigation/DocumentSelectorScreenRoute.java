/*
 * Shared route whose path is "document_selector_screen" plus the path of the DocumentRouteSuffixes
 * argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentSelectorScreenRoute extends DocumentRouteBase {
    public static final DocumentSelectorScreenRoute INSTANCE = new DocumentSelectorScreenRoute();

    public DocumentSelectorScreenRoute() {
        super("document_selector_screen" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
