/*
 * Shared route instance: "document_id_capture" followed by the path of the common document suffix
 * argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentIdCaptureRoute extends DocumentRouteBase {
    public static final DocumentIdCaptureRoute INSTANCE = new DocumentIdCaptureRoute();

    public DocumentIdCaptureRoute() {
        super("document_id_capture" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
