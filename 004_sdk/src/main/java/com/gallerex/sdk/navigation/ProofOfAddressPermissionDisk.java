/*
 * Singleton proof-of-address route for the disk permission; the path appends
 * ProofOfAddressHolder's suffix, evaluated once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionDisk extends ProofOfAddressRoute {
    public static final ProofOfAddressPermissionDisk instance = new ProofOfAddressPermissionDisk();

    public ProofOfAddressPermissionDisk() {
        super("proof_of_address_permission_disk" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
