/*
 * Builds a table at class load that maps a DocumentType ordinal to a switch case number, so a
 * switch over DocumentType can branch on an int.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.DocumentType;

public abstract class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType;

    static {
        // The array has one slot for each constant, and every slot not set below stays 0.
        int[] mapping = new int[DocumentType.values().length];
        // Only the constant at ordinal 1 has a dedicated switch case.
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType = mapping;
    }
}
