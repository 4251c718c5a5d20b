/*
 * One route object: "proof_of_address_document_quality_checker_back" followed by the path of the
 * shared proof-of-address suffix argument, fixed when INSTANCE is built.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressQualityCheckerBackRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressQualityCheckerBackRoute INSTANCE = new ProofOfAddressQualityCheckerBackRoute();

    public ProofOfAddressQualityCheckerBackRoute() {
        super("proof_of_address_document_quality_checker_back" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
