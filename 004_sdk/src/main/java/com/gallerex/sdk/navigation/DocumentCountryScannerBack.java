/*
 * Singleton capture route whose path appends DocumentRequestHolder's route suffix to the literal
 * name, evaluated once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCountryScannerBack extends CaptureRoute {
    public static final DocumentCountryScannerBack instance = new DocumentCountryScannerBack();

    public DocumentCountryScannerBack() {
        super("document_country_scanner_back" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
