/*
 * Singleton document-stage route whose path is document_selector_screen plus the shared
 * DocumentRouteSuffix path.
 */
package com.gallerex.sdk.navigation;

public final class DocumentSelectorScreen extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentSelectorScreen INSTANCE = new com.gallerex.sdk.navigation.DocumentSelectorScreen();

    public DocumentSelectorScreen() {
        super("document_selector_screen" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
