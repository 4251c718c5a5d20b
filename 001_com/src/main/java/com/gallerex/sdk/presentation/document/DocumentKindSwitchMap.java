/*
 * Builds, once at class initialisation, the two tables that getTitle and getTitleSuffix in
 * DocumentScannerKt use to switch on DocumentKind and DocumentSide. A value's ordinal indexes the
 * table, the stored number picks the case, and 0 falls to the default branch. A NoSuchFieldError
 * from one entry is swallowed so the remaining entries are still filled.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.data.remote.model.DocumentKind;
import com.gallerex.sdk.data.remote.model.DocumentKindCompanion;
import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentSideCompanion;

/**
 * Maps document kind and side ordinals to the case labels used by switch statements.
 */
public abstract class DocumentKindSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentKind;
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide;

    static {
        int[] kindMap;
        // Kind ordinals 0, 1, 6 and 9 map to cases 1 to 4, which getTitle turns into passport,
        // driving licence, national identity card and residence permit titles; for example ordinal
        // 6 reads kindMap[6] = 3.
        int[] kindTable = kindMap = new int[DocumentKind.values().length];
        try {
            DocumentKindCompanion companion = DocumentKind.Companion;
            kindTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentKindCompanion companion = DocumentKind.Companion;
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentKindCompanion companion = DocumentKind.Companion;
            kindMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentKindCompanion companion = DocumentKind.Companion;
            kindMap[9] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$DocumentKind = kindMap;
        int[] sideMap;
        // Side ordinal 0 maps to 1 and ordinal 1 to 2, which getTitleSuffix turns into the front
        // and back suffixes.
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
