/*
 * Singleton route for the front-side licence guidance screen of proof of address, its fixed name
 * joined with the shared suffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressLicenceFrontGuidanceDestination extends ProofOfAddressNavRoute {
   public static final ProofOfAddressLicenceFrontGuidanceDestination INSTANCE = new ProofOfAddressLicenceFrontGuidanceDestination();

   public ProofOfAddressLicenceFrontGuidanceDestination() {
      super("proof_of_address_document_driving_licence_guidance_front" + ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
   }
}
