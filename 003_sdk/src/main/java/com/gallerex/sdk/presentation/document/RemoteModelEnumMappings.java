/*
 * At class load, builds two int tables. The first is sized to RemoteDocumentKind with slot 0 set
 * to 1. The second is sized to DocumentType with slot 0 set to 1 and slot 1 set to 2. All other
 * slots stay 0.
 */
package com.gallerex.sdk.presentation.document;

// Ordinal lookup tables used when switching over the remote model enums.
public abstract class RemoteModelEnumMappings {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteDocumentKind;
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType;

    static {
        int[] kindMapping = new int[com.gallerex.sdk.data.remote.model.RemoteDocumentKind.values().length];
        try {
            com.gallerex.sdk.data.remote.model.RemoteDocumentKindCompanion companion = com.gallerex.sdk.data.remote.model.RemoteDocumentKind.Companion;
            kindMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteDocumentKind = kindMapping;
        int[] typeMapping = new int[com.gallerex.sdk.data.remote.model.DocumentType.values().length];
        try {
            com.gallerex.sdk.data.remote.model.DocumentTypeCompanion companion = com.gallerex.sdk.data.remote.model.DocumentType.Companion;
            typeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment has its own try, so a NoSuchFieldError on one leaves the earlier slot
        // set. With two DocumentType constants, the table ends as {1, 2}.
        try {
            com.gallerex.sdk.data.remote.model.DocumentTypeCompanion companion = com.gallerex.sdk.data.remote.model.DocumentType.Companion;
            typeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType = typeMapping;
    }
}
