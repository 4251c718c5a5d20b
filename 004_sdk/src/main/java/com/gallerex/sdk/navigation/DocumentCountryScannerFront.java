/*
 * Singleton capture route whose path appends DocumentRequestHolder's route suffix to the literal
 * name, evaluated once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerFront extends CaptureRoute {
    public static final DocumentCountryScannerFront instance = new DocumentCountryScannerFront();

    public DocumentCountryScannerFront() {
        super("document_country_scanner_front" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
