/*
 * Tables that turn DocumentType and DocumentSide ordinals into the case numbers used by switch
 * statements. Each table is sized by values().length, so every ordinal is a valid index, and
 * entries left at zero match no case.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentSideCompanion;
import com.gallerex.sdk.data.remote.model.DocumentType;
import com.gallerex.sdk.data.remote.model.DocumentTypeCompanion;

/* Maps enum ordinals to switch case labels. */
public abstract class ProofOfAddressSwitchMaps {
    public static final int[] documentSideMap;
    public static final int[] documentTypeMap;

    static {
        int[] typeMap = new int[DocumentType.values().length];
        try {
            DocumentTypeCompanion companion = DocumentType.Companion;
            // Only ordinal 1 is set, to case 1; the try catching NoSuchFieldError means a missing
            // constant leaves its entry at zero instead of failing class initialization.
            typeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        documentTypeMap = typeMap;
        int[] sideMap = new int[DocumentSide.values().length];
        try {
            DocumentSideCompanion companion = DocumentSide.companion;
            // Ordinal 0 maps to case 1 and ordinal 1 maps to case 2, each in its own try, so one
            // failure does not skip the other.
            sideMap[0] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            DocumentSideCompanion companion = DocumentSide.companion;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e3) {
        }
        documentSideMap = sideMap;
    }
}
