/*
 * Fills two lookup arrays once when the class loads, one for DocumentType and one for
 * DocumentCaptureType, each sized to that enum's value count and indexed by ordinal. Ordinals that
 * are not assigned keep the value 0.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.DocumentCaptureType;
import com.gallerex.sdk.data.remote.model.DocumentCaptureTypeCompanion;
import com.gallerex.sdk.data.remote.model.DocumentType;
import com.gallerex.sdk.data.remote.model.DocumentTypeCompanion;

/**
 * Ordinal lookup tables for switches over {@link DocumentType} and {@link DocumentCaptureType}
 */
public abstract class MultiEnumSwitchMapping {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType;
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType;

    static {
        // DocumentType ordinals 1, 11, 13 and 5 map to 1, 2, 3 and 4, in that order; a value with
        // ordinal 13 reads 3. Index 13 requires DocumentType to have at least 14 values, because
        // the catch blocks stop only NoSuchFieldError, not ArrayIndexOutOfBoundsException.
        int[] iArr = new int[DocumentType.values().length];
        try {
            DocumentTypeCompanion companion = DocumentType.Companion;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentTypeCompanion companion = DocumentType.Companion;
            iArr[11] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentTypeCompanion companion = DocumentType.Companion;
            iArr[13] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentTypeCompanion companion = DocumentType.Companion;
            iArr[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentType = iArr;
        // DocumentCaptureType ordinals 0 and 1 map to 1 and 2.
        int[] iArr2 = new int[DocumentCaptureType.values().length];
        try {
            DocumentCaptureTypeCompanion companion = DocumentCaptureType.Companion;
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentCaptureTypeCompanion companion = DocumentCaptureType.Companion;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentCaptureType = iArr2;
    }
}
