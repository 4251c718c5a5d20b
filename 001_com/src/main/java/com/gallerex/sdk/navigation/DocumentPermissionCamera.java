/*
 * Singleton document-stage route whose path is document_permission_camera followed by the path of
 * the DocumentRouteSuffix SdkNavArg.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionCamera extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentPermissionCamera INSTANCE = new com.gallerex.sdk.navigation.DocumentPermissionCamera();

    public DocumentPermissionCamera() {
        super("document_permission_camera" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
