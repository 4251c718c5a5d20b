/*
 * Singleton proof-of-address route whose path is the literal name plus ProofOfAddressHolder's
 * suffix, fixed at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerBack extends ProofOfAddressRoute {
    public static final ProofOfAddressScannerBack instance = new ProofOfAddressScannerBack();

    public ProofOfAddressScannerBack() {
        super("proof_of_address_scanner_back" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
