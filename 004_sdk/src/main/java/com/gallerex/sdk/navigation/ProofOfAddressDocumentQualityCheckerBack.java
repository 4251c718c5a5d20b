/*
 * Singleton proof-of-address route whose path joins the literal name with ProofOfAddressHolder's
 * route suffix, fixed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentQualityCheckerBack extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentQualityCheckerBack instance = new ProofOfAddressDocumentQualityCheckerBack();

    public ProofOfAddressDocumentQualityCheckerBack() {
        super("proof_of_address_document_quality_checker_back" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
