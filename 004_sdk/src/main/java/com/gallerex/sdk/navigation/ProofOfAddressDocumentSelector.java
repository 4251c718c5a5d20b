/*
 * Singleton proof-of-address route; the path is the literal name plus ProofOfAddressHolder's
 * suffix, computed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentSelector extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentSelector instance = new ProofOfAddressDocumentSelector();

    public ProofOfAddressDocumentSelector() {
        super("proof_of_address_document_selector" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
