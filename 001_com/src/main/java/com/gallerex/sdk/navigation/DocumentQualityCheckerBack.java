/*
 * Singleton document-stage route whose path is document_quality_checker_back followed by the
 * shared DocumentRouteSuffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerBack extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentQualityCheckerBack INSTANCE = new com.gallerex.sdk.navigation.DocumentQualityCheckerBack();

    public DocumentQualityCheckerBack() {
        super("document_quality_checker_back" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
