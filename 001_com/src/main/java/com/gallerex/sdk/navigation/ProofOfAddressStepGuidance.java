/*
 * Singleton proof-of-address route whose path is proof_of_address_step_guidance followed by the
 * shared ProofOfAddressRouteSuffix path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressStepGuidance extends com.gallerex.sdk.navigation.ProofOfAddressNavRoute {
    public static final com.gallerex.sdk.navigation.ProofOfAddressStepGuidance INSTANCE = new com.gallerex.sdk.navigation.ProofOfAddressStepGuidance();

    public ProofOfAddressStepGuidance() {
        super("proof_of_address_step_guidance" + com.gallerex.sdk.navigation.ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
    }
}
