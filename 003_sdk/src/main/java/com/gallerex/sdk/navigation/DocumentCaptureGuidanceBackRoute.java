/*
 * Defines one DocumentRouteBase instance whose path joins "document_capture_guidance_back" with
 * the path string of the document suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentCaptureGuidanceBackRoute extends DocumentRouteBase {
    public static final DocumentCaptureGuidanceBackRoute INSTANCE = new DocumentCaptureGuidanceBackRoute();

    public DocumentCaptureGuidanceBackRoute() {
        super("document_capture_guidance_back" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
