/*
 * Builds, at class initialisation, one table from DocumentSide ordinal to switch case number.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentSideCompanion;

/**
 * Maps document side ordinals to the case labels used by switch statements.
 */
public abstract class DocumentSideSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide;

    static {
        int[] sideMap;
        // Only side ordinal 1 maps to case 1; ordinal 0 stays 0 and falls to a switch's default
        // branch, as does the entry if a NoSuchFieldError is ignored.
        int[] sideTable = sideMap = new int[DocumentSide.values().length];
        try {
            DocumentSideCompanion companion = DocumentSide.Companion;
            sideTable[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide = sideMap;
    }
}
