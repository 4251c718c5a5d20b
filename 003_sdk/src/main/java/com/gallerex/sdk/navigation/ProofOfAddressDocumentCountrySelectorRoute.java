/*
 * One proof-of-address route instance whose path is "proof_of_address_document_country_selector"
 * plus the proof-of-address suffix argument's path, joined with no separator.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentCountrySelectorRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressDocumentCountrySelectorRoute INSTANCE = new ProofOfAddressDocumentCountrySelectorRoute();

    public ProofOfAddressDocumentCountrySelectorRoute() {
        super("proof_of_address_document_country_selector" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
