/*
 * Route singleton combining "document_quality_checker_back" with the shared document suffix path;
 * building it initialises DocumentRouteSuffixes first.
 */
package com.gallerex.sdk.navigation;

public final class DocumentQualityCheckerBackRoute extends DocumentRouteBase {
    public static final DocumentQualityCheckerBackRoute INSTANCE = new DocumentQualityCheckerBackRoute();

    public DocumentQualityCheckerBackRoute() {
        super("document_quality_checker_back" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
