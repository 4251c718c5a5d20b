/*
 * Singleton DocumentRouteBase whose path is "multi_document_state_capture_guidance" followed by
 * the path of the common document suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class MultiDocumentStateCaptureGuidanceRoute extends DocumentRouteBase {
    public static final MultiDocumentStateCaptureGuidanceRoute INSTANCE = new MultiDocumentStateCaptureGuidanceRoute();

    public MultiDocumentStateCaptureGuidanceRoute() {
        super("multi_document_state_capture_guidance" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
