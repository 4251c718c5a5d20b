/*
 * Singleton route for the back-side licence guidance screen of proof of address; the shared suffix
 * provider's path follows the fixed name.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressLicenceBackGuidanceDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressLicenceBackGuidanceDestination INSTANCE = new ProofOfAddressLicenceBackGuidanceDestination();

   public ProofOfAddressLicenceBackGuidanceDestination() {
      super("proof_of_address_document_driving_licence_guidance_back" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
