/*
 * Singleton capture route; its path is the literal name plus DocumentRequestHolder's suffix,
 * computed once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionCamera extends CaptureRoute {
    public static final DocumentPermissionCamera instance = new DocumentPermissionCamera();

    public DocumentPermissionCamera() {
        super("document_permission_camera" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
