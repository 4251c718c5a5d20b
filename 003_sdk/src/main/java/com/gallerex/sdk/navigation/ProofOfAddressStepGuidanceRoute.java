/*
 * Single instance of the "proof_of_address_step_guidance" route, its path extended by the shared
 * proof-of-address suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressStepGuidanceRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressStepGuidanceRoute INSTANCE = new ProofOfAddressStepGuidanceRoute();

    public ProofOfAddressStepGuidanceRoute() {
        super("proof_of_address_step_guidance" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
