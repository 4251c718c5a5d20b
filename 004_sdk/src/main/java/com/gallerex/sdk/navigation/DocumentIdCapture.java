/*
 * Singleton capture route named document_id_capture plus DocumentRequestHolder's suffix, computed
 * once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentIdCapture extends CaptureRoute {
    public static final DocumentIdCapture instance = new DocumentIdCapture();

    public DocumentIdCapture() {
        super("document_id_capture" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
