/*
 * Singleton capture route; the path is the literal name followed by DocumentRequestHolder's
 * suffix, fixed when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountrySelector extends CaptureRoute {
    public static final DocumentCountrySelector instance = new DocumentCountrySelector();

    public DocumentCountrySelector() {
        super("document_country_selector" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
