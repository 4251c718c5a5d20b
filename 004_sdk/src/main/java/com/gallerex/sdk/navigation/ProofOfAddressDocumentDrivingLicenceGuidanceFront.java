/*
 * Singleton proof-of-address route for the front-side licence guidance; the path is the literal
 * name plus ProofOfAddressHolder's suffix, computed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentDrivingLicenceGuidanceFront extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentDrivingLicenceGuidanceFront instance = new ProofOfAddressDocumentDrivingLicenceGuidanceFront();

    public ProofOfAddressDocumentDrivingLicenceGuidanceFront() {
        super("proof_of_address_document_driving_licence_guidance_front" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
