/*
 * Singleton route for checking the quality of the front-side proof-of-address capture, built from
 * its fixed name plus the shared suffix path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressQualityCheckerFrontDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressQualityCheckerFrontDestination INSTANCE = new ProofOfAddressQualityCheckerFrontDestination();

   public ProofOfAddressQualityCheckerFrontDestination() {
      super("proof_of_address_document_quality_checker_front" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
