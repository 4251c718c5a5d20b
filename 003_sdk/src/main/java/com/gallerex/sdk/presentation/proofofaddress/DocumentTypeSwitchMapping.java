/*
 * Holds one lookup array, filled once when the class loads and sized to the number of
 * DocumentCaptureType values, in which only ordinal 1 maps to 1 and every other slot stays 0.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.DocumentCaptureType;
import com.gallerex.sdk.data.remote.model.DocumentCaptureTypeCompanion;

/**
 * Ordinal lookup table for switches over {@link DocumentCaptureType}
 */
public abstract class DocumentTypeSwitchMapping {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType;

    static {
        int[] iArr = new int[DocumentCaptureType.values().length];
        try {
            DocumentCaptureTypeCompanion companion = DocumentCaptureType.Companion;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType = iArr;
    }
}
