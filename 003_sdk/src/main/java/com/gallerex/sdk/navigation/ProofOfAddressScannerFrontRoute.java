/*
 * Route singleton for "proof_of_address_scanner_front"; the ProofOfAddressRouteSuffixes path is
 * concatenated onto it at construction.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerFrontRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressScannerFrontRoute INSTANCE = new ProofOfAddressScannerFrontRoute();

    public ProofOfAddressScannerFrontRoute() {
        super("proof_of_address_scanner_front" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
