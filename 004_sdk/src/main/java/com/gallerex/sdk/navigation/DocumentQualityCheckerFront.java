/*
 * Singleton capture route whose path is the literal name followed by DocumentRequestHolder's route
 * suffix, fixed when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerFront extends CaptureRoute {
    public static final DocumentQualityCheckerFront instance = new DocumentQualityCheckerFront();

    public DocumentQualityCheckerFront() {
        super("document_quality_checker_front" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
