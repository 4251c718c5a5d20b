/*
 * Builds lookup tables in a static initializer. Each table maps a position of a RemoteDocumentType
 * or RemoteDocumentStatus constant to a small case number starting at 1, so that switch statements
 * over those enums can use it.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.RemoteDocumentStatus;
import com.gallerex.sdk.data.remote.model.RemoteDocumentStatusCompanion;
import com.gallerex.sdk.data.remote.model.RemoteDocumentType;
import com.gallerex.sdk.data.remote.model.RemoteDocumentTypeCompanion;

public abstract class DocumentEnumMappings {

    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteDocumentType;

    static {
        // The table is sized from values(), so every ordinal indexes in range, and positions with
        // no case keep 0. Each write sits in its own try block, so a NoSuchFieldError drops only
        // that one entry and the rest of the table is still filled.
        int[] typeMapping = new int[RemoteDocumentType.values().length];
        try {
            typeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RemoteDocumentTypeCompanion companion = RemoteDocumentType.Companion;
            typeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteDocumentType = typeMapping;
        int[] statusMapping = new int[RemoteDocumentStatus.values().length];
        try {
            statusMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RemoteDocumentStatusCompanion companion = RemoteDocumentStatus.Companion;
            statusMapping[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
