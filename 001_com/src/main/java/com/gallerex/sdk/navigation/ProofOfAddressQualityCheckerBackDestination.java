/*
 * Singleton route for checking the quality of the back-side proof-of-address capture; its string
 * ends with the shared suffix path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressQualityCheckerBackDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressQualityCheckerBackDestination INSTANCE = new ProofOfAddressQualityCheckerBackDestination();

   public ProofOfAddressQualityCheckerBackDestination() {
      super("proof_of_address_document_quality_checker_back" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
