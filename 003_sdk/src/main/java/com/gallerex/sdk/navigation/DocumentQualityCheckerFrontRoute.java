/*
 * Single DocumentRouteBase route: "document_quality_checker_front" followed immediately by the
 * path of the shared DocumentRouteSuffixes argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerFrontRoute extends DocumentRouteBase {
    public static final DocumentQualityCheckerFrontRoute INSTANCE = new DocumentQualityCheckerFrontRoute();

    public DocumentQualityCheckerFrontRoute() {
        super("document_quality_checker_front" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
