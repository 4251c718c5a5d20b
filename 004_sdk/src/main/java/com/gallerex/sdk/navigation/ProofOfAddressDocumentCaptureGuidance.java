/*
 * Singleton proof-of-address route whose path is the literal name followed by
 * ProofOfAddressHolder's route suffix, computed once when the class initializes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentCaptureGuidance extends ProofOfAddressRoute {
    public static final ProofOfAddressDocumentCaptureGuidance instance = new ProofOfAddressDocumentCaptureGuidance();

    public ProofOfAddressDocumentCaptureGuidance() {
        super("proof_of_address_document_capture_guidance" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
