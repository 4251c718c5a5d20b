/*
 * Singleton capture route whose path is the literal name plus DocumentRequestHolder's route
 * suffix, computed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentAndCountrySelector extends CaptureRoute {
    public static final DocumentAndCountrySelector instance = new DocumentAndCountrySelector();

    public DocumentAndCountrySelector() {
        super("document_and_country_selector" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
