/*
 * Singleton route for the back-side proof-of-address scanner, built from a fixed name with the
 * shared suffix path appended.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressScannerBackDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressScannerBackDestination INSTANCE = new ProofOfAddressScannerBackDestination();

   public ProofOfAddressScannerBackDestination() {
      super("proof_of_address_scanner_back" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
