/*
 * Singleton capture route; its path is the literal name plus DocumentRequestHolder's suffix,
 * computed once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionDisk extends CaptureRoute {
    public static final DocumentPermissionDisk instance = new DocumentPermissionDisk();

    public DocumentPermissionDisk() {
        super("document_permission_disk" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
