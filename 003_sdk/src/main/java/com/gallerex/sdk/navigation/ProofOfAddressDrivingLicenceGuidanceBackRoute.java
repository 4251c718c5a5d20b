/*
 * Singleton route whose path is "proof_of_address_document_driving_licence_guidance_back" followed
 * directly by the path of the shared ProofOfAddressRouteSuffixes argument.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDrivingLicenceGuidanceBackRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressDrivingLicenceGuidanceBackRoute INSTANCE = new ProofOfAddressDrivingLicenceGuidanceBackRoute();

    public ProofOfAddressDrivingLicenceGuidanceBackRoute() {
        super("proof_of_address_document_driving_licence_guidance_back" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
