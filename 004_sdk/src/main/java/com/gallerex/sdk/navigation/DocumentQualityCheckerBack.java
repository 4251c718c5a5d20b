/*
 * Singleton capture route whose path is the literal name followed by DocumentRequestHolder's route
 * suffix, fixed when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerBack extends CaptureRoute {
    public static final DocumentQualityCheckerBack instance = new DocumentQualityCheckerBack();

    public DocumentQualityCheckerBack() {
        super("document_quality_checker_back" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
