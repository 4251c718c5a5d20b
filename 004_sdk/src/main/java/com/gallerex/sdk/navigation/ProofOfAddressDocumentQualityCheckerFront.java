/*
 * Singleton proof-of-address route whose path joins the literal name with ProofOfAddressHolder's
 * route suffix, fixed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentQualityCheckerFront extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentQualityCheckerFront instance = new ProofOfAddressDocumentQualityCheckerFront();

    public ProofOfAddressDocumentQualityCheckerFront() {
        super("proof_of_address_document_quality_checker_front" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
