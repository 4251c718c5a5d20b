/*
 * Singleton route for the proof-of-address country selector, formed as the fixed screen name
 * followed by the shared suffix path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressCountryDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressCountryDestination INSTANCE = new ProofOfAddressCountryDestination();

   public ProofOfAddressCountryDestination() {
      super("proof_of_address_document_country_selector" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
