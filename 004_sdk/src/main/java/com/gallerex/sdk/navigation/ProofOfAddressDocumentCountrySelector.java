/*
 * Singleton proof-of-address route whose path is the literal name followed by
 * ProofOfAddressHolder's route suffix, computed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentCountrySelector extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentCountrySelector instance = new ProofOfAddressDocumentCountrySelector();

    public ProofOfAddressDocumentCountrySelector() {
        super("proof_of_address_document_country_selector" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
