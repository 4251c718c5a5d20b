/*
 * Shared ProofOfAddressGuidanceNavigator for "proof_of_address_document_selector"; constructing it
 * reads ProofOfAddressRouteSuffixes, so that class initialises first.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentSelectorRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressDocumentSelectorRoute INSTANCE = new ProofOfAddressDocumentSelectorRoute();

    public ProofOfAddressDocumentSelectorRoute() {
        super("proof_of_address_document_selector" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
