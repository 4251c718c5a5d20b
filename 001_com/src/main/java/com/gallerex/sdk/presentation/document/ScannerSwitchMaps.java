/*
 * Builds, once at class initialisation, a DocumentSide table and a DocumentOption table that map
 * an ordinal to a switch case number, with 0 meaning no case.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.DocumentOption;
import com.gallerex.sdk.data.remote.model.DocumentOptionCompanion;
import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentSideCompanion;

/**
 * Maps enum ordinals to the case labels used by switch statements.
 */
public abstract class ScannerSwitchMaps {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide;

    static {
        int[] sideMap;
        // Side ordinal 0 maps to case 1 and ordinal 1 to case 2, unlike DocumentSideSwitchMap,
        // where ordinal 1 is case 1.
        int[] sideTable = sideMap = new int[DocumentSide.values().length];
        try {
            sideTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentSideCompanion companion = DocumentSide.Companion;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide = sideMap;
        int[] optionMap;
        // Option ordinal 0 maps to case 1 and ordinal 3 to case 2; every other option stays 0.
        int[] optionTable = optionMap = new int[DocumentOption.values().length];
        try {
            optionTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentOptionCompanion companion = DocumentOption.Companion;
            optionMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
