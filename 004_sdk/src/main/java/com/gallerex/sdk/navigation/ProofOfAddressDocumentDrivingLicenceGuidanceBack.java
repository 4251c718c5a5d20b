/*
 * Singleton proof-of-address route for the back-side licence guidance; the path is the literal
 * name plus ProofOfAddressHolder's suffix, computed once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentDrivingLicenceGuidanceBack extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentDrivingLicenceGuidanceBack instance = new ProofOfAddressDocumentDrivingLicenceGuidanceBack();

    public ProofOfAddressDocumentDrivingLicenceGuidanceBack() {
        super("proof_of_address_document_driving_licence_guidance_back" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
