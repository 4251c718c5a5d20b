/*
 * Singleton ProofOfAddressGuidanceNavigator whose path is
 * "proof_of_address_document_capture_guidance" followed by the path of the shared argument in
 * ProofOfAddressRouteSuffixes.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressDocumentCaptureGuidanceRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressDocumentCaptureGuidanceRoute INSTANCE = new ProofOfAddressDocumentCaptureGuidanceRoute();

    public ProofOfAddressDocumentCaptureGuidanceRoute() {
        super("proof_of_address_document_capture_guidance" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
