/*
 * Singleton proof-of-address route whose path is proof_of_address_scanner_front plus the path of
 * the SdkNavArg held in ProofOfAddressRouteSuffix.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerFront extends com.gallerex.sdk.navigation.ProofOfAddressNavRoute {
    public static final com.gallerex.sdk.navigation.ProofOfAddressScannerFront INSTANCE = new com.gallerex.sdk.navigation.ProofOfAddressScannerFront();

    public ProofOfAddressScannerFront() {
        super("proof_of_address_scanner_front" + com.gallerex.sdk.navigation.ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
    }
}
