/*
 * Singleton document-stage route whose path is document_and_country_selector plus the path of the
 * shared DocumentRouteSuffix SdkNavArg, passed to DocumentStageRoute.
 */
package com.gallerex.sdk.navigation;

public final class DocumentAndCountrySelector extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentAndCountrySelector INSTANCE = new com.gallerex.sdk.navigation.DocumentAndCountrySelector();

    public DocumentAndCountrySelector() {
        super("document_and_country_selector" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
