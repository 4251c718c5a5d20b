/*
 * Builds lookup arrays once, when the class is first loaded, for DocumentCaptureType and for
 * StageType, each sized to that enum's value count and indexed by ordinal. Only the capture type
 * array is published, through the public field: ordinal 0 maps to 1, ordinal 1 maps to 2, and
 * every other slot stays 0.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.DocumentCaptureType;
import com.gallerex.sdk.data.remote.model.DocumentCaptureTypeCompanion;
import com.gallerex.sdk.data.remote.model.StageType;
import com.gallerex.sdk.data.remote.model.StageTypeCompanion;

/**
 * Ordinal lookup tables for switches over {@link DocumentCaptureType} and {@link StageType}
 */
public abstract class DocumentKindSwitchMapping {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType;

    static {
        int[] iArr = new int[DocumentCaptureType.values().length];
        try {
            // Each entry is written in its own try block, so a NoSuchFieldError raised while
            // filling one entry leaves the other entries in place.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentCaptureTypeCompanion companion = DocumentCaptureType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType = iArr;
        // The stage type table is built but not kept in a field
        int[] iArr2 = new int[StageType.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            StageTypeCompanion companion = StageType.Companion;
            iArr2[3] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
