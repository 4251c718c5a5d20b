/*
 * Singleton document-stage route whose path is document_permission_disk plus the shared
 * DocumentRouteSuffix path.
 */
package com.gallerex.sdk.navigation;

public final class DocumentPermissionDisk extends com.gallerex.sdk.navigation.DocumentStageRoute {
    public static final com.gallerex.sdk.navigation.DocumentPermissionDisk INSTANCE = new com.gallerex.sdk.navigation.DocumentPermissionDisk();

    public DocumentPermissionDisk() {
        super("document_permission_disk" + com.gallerex.sdk.navigation.DocumentRouteSuffix.getSuffixProvider().getPath());
    }
}
