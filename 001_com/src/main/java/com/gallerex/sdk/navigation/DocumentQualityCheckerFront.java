/*
 * Singleton document-stage route whose path is document_quality_checker_front followed by the path
 * of the SdkNavArg held in DocumentRouteSuffix.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerFront extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentQualityCheckerFront INSTANCE = new com.gallerex.sdk.navigation.DocumentQualityCheckerFront();

    public DocumentQualityCheckerFront() {
        super("document_quality_checker_front" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
