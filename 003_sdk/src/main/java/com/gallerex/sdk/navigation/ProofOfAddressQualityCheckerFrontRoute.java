/*
 * Singleton route combining "proof_of_address_document_quality_checker_front" with the path of the
 * shared argument in ProofOfAddressRouteSuffixes, computed once at class load.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressQualityCheckerFrontRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressQualityCheckerFrontRoute INSTANCE = new ProofOfAddressQualityCheckerFrontRoute();

    public ProofOfAddressQualityCheckerFrontRoute() {
        super("proof_of_address_document_quality_checker_front" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
