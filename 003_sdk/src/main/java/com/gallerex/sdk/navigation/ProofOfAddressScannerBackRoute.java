/*
 * Shared ProofOfAddressGuidanceNavigator whose path is "proof_of_address_scanner_back" plus the
 * path of the proof-of-address suffix argument.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerBackRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressScannerBackRoute INSTANCE = new ProofOfAddressScannerBackRoute();

    public ProofOfAddressScannerBackRoute() {
        super("proof_of_address_scanner_back" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
