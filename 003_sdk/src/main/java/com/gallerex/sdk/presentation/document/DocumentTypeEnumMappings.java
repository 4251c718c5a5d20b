/*
 * At class load, builds an int table sized to the DocumentType constants in which slot 1 holds
 * case number 1 and every other slot stays 0.
 */
package com.gallerex.sdk.presentation.document;

// Ordinal lookup table used when switching over the remote document type enum.
public abstract class DocumentTypeEnumMappings {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType;

    static {
        int[] typeMapping = new int[com.gallerex.sdk.data.remote.model.DocumentType.values().length];
        // A NoSuchFieldError here is swallowed, which leaves slot 1 at 0 instead of failing class
        // loading.
        try {
            com.gallerex.sdk.data.remote.model.DocumentTypeCompanion companion = com.gallerex.sdk.data.remote.model.DocumentType.Companion;
            typeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType = typeMapping;
    }
}
