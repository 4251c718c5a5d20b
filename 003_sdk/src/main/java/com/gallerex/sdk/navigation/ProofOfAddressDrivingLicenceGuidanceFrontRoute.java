/*
 * Route instance created once at class load:
 * "proof_of_address_document_driving_licence_guidance_front" plus the path of the proof-of-address
 * suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDrivingLicenceGuidanceFrontRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressDrivingLicenceGuidanceFrontRoute INSTANCE = new ProofOfAddressDrivingLicenceGuidanceFrontRoute();

    public ProofOfAddressDrivingLicenceGuidanceFrontRoute() {
        super("proof_of_address_document_driving_licence_guidance_front" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
