/*
 * Singleton route for the proof-of-address capture guidance screen, built by appending the shared
 * suffix provider's path directly after the fixed screen name.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressCaptureGuidanceDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressCaptureGuidanceDestination INSTANCE = new ProofOfAddressCaptureGuidanceDestination();

   public ProofOfAddressCaptureGuidanceDestination() {
      super("proof_of_address_document_capture_guidance" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
