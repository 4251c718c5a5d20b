/*
 * Singleton route for "document_permission_disk", with the DocumentRouteSuffixes path concatenated
 * onto the name.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionDiskRoute extends DocumentRouteBase {
    public static final DocumentPermissionDiskRoute INSTANCE = new DocumentPermissionDiskRoute();

    public DocumentPermissionDiskRoute() {
        super("document_permission_disk" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
