/*
 * Singleton proof-of-address route whose path is proof_of_address_document_selector followed by
 * the path of the shared ProofOfAddressRouteSuffix SdkNavArg.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentSelector extends com.gallerex.sdk.navigation.ProofOfAddressNavRoute {
    public static final com.gallerex.sdk.navigation.ProofOfAddressDocumentSelector INSTANCE = new com.gallerex.sdk.navigation.ProofOfAddressDocumentSelector();

    public ProofOfAddressDocumentSelector() {
        super("proof_of_address_document_selector" + com.gallerex.sdk.navigation.ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
    }
}
