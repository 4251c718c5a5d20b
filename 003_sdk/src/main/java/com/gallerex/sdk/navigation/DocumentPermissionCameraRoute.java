/*
 * One DocumentRouteBase instance whose path is "document_permission_camera" plus the path of the
 * document suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionCameraRoute extends DocumentRouteBase {
    public static final DocumentPermissionCameraRoute INSTANCE = new DocumentPermissionCameraRoute();

    public DocumentPermissionCameraRoute() {
        super("document_permission_camera" + DocumentRouteSuffixes.getSuffix().getPath());
    }
}
