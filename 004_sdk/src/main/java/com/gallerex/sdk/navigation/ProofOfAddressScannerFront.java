/*
 * Singleton proof-of-address route whose path is the literal name plus ProofOfAddressHolder's
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerFront extends ProofOfAddressRoute {
    public static final ProofOfAddressScannerFront instance = new ProofOfAddressScannerFront();

    public ProofOfAddressScannerFront() {
        super("proof_of_address_scanner_front" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
