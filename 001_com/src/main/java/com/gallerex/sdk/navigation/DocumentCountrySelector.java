/*
 * Singleton document-stage route; its path is document_country_selector plus the shared
 * DocumentRouteSuffix path, given to DocumentStageRoute.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountrySelector extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentCountrySelector INSTANCE = new com.gallerex.sdk.navigation.DocumentCountrySelector();

    public DocumentCountrySelector() {
        super("document_country_selector" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
