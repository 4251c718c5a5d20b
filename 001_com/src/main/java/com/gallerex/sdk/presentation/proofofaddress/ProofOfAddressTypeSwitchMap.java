/*
 * Holds a table from ProofOfAddressType ordinal to switch branch number, filled once when the
 * class loads.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import com.gallerex.sdk.data.remote.model.ProofOfAddressType;
import com.gallerex.sdk.data.remote.model.ProofOfAddressTypeCompanion;

public abstract class ProofOfAddressTypeSwitchMap {
    // Maps enum ordinals to the branch indices of a switch.
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$ProofOfAddressType;

    static {
        // Only ordinal 1 is set, to branch 1; every other ordinal stays 0 and matches no branch
        // here.
        int[] mapping = new int[ProofOfAddressType.values().length];
        try {
            ProofOfAddressTypeCompanion companion = ProofOfAddressType.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$ProofOfAddressType = mapping;
    }
}
