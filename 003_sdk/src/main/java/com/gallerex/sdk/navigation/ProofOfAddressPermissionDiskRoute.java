/*
 * Singleton ProofOfAddressGuidanceNavigator whose path joins "proof_of_address_permission_disk"
 * and the proof-of-address suffix path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionDiskRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressPermissionDiskRoute INSTANCE = new ProofOfAddressPermissionDiskRoute();

    public ProofOfAddressPermissionDiskRoute() {
        super("proof_of_address_permission_disk" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
