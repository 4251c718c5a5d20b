/*
 * Singleton proof-of-address route whose path is the literal name plus ProofOfAddressHolder's
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressStepGuidance extends ProofOfAddressRoute {
    public static final ProofOfAddressStepGuidance instance = new ProofOfAddressStepGuidance();

    public ProofOfAddressStepGuidance() {
        super("proof_of_address_step_guidance" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
