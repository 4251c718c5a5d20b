/*
 * Builds, once at class initialisation, two tables that turn a DocumentKind or DocumentSide
 * ordinal into a switch case number, where 0 means no case and falls to the default branch. Each
 * assignment sits in its own try that ignores NoSuchFieldError, leaving that entry at 0.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.DocumentKind;
import com.gallerex.sdk.data.remote.model.DocumentKindCompanion;
import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentSideCompanion;

/**
 * Maps document kind and side ordinals to the case labels used by switch statements.
 */
public abstract class DocumentKindAndSideSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentKind;
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide;

    static {
        int[] kindMap;
        // Only kind ordinal 0 gets a case, 1; every other kind maps to 0. Sides: ordinal 0 maps to
        // 1, ordinal 1 to 2.
        int[] kindTable = kindMap = new int[DocumentKind.values().length];
        try {
            DocumentKindCompanion companion = DocumentKind.Companion;
            kindTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentKind = kindMap;
        int[] sideMap;
        int[] sideTable = sideMap = new int[DocumentSide.values().length];
        try {
            DocumentSideCompanion companion = DocumentSide.Companion;
            sideTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentSideCompanion companion = DocumentSide.Companion;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide = sideMap;
    }
}
