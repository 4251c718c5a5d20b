/*
 * Route singleton built at class load from "document_capture_guidance_front" and the path of the
 * shared argument in DocumentRouteSuffixes.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceFrontRoute extends DocumentRouteBase {
    public static final DocumentCaptureGuidanceFrontRoute INSTANCE = new DocumentCaptureGuidanceFrontRoute();

    public DocumentCaptureGuidanceFrontRoute() {
        super("document_capture_guidance_front" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
