/*
 * Builds, once at class load, a lookup from ProofOfAddressType ordinal to switch branch number,
 * plus a second table for RemoteDocumentKind ordinals.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.ProofOfAddressType;
import com.gallerex.sdk.data.remote.model.ProofOfAddressTypeCompanion;
import com.gallerex.sdk.data.remote.model.RemoteDocumentKind;
import com.gallerex.sdk.data.remote.model.RemoteDocumentKindCompanion;

public abstract class ProofOfAddressEnumSwitchMap {
    // Maps enum ordinals to the branch indices of a switch.
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$ProofOfAddressType;

    static {
        // Each array has one slot per enum constant, and ordinals left unset stay 0, a value no
        // branch here uses. Ordinal 0 maps to branch 1 and ordinal 1 to branch 2.
        int[] typeMapping = new int[ProofOfAddressType.values().length];
        try {
            typeMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ProofOfAddressTypeCompanion companion = ProofOfAddressType.Companion;
            typeMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$ProofOfAddressType = typeMapping;
        // This mapping is built but not stored in a field.
        int[] kindMapping = new int[RemoteDocumentKind.values().length];
        try {
            kindMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            RemoteDocumentKindCompanion kindCompanion = RemoteDocumentKind.Companion;
            // Ordinal 3 maps to branch 2, so ordinals 1 and 2 keep 0.
            kindMapping[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
