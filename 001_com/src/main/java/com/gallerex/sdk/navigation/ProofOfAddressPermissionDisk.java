/*
 * Singleton proof-of-address route whose path is proof_of_address_permission_disk followed by the
 * shared ProofOfAddressRouteSuffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionDisk extends com.gallerex.sdk.navigation.ProofOfAddressNavRoute {
    public static final com.gallerex.sdk.navigation.ProofOfAddressPermissionDisk INSTANCE = new com.gallerex.sdk.navigation.ProofOfAddressPermissionDisk();

    public ProofOfAddressPermissionDisk() {
        super("proof_of_address_permission_disk" + com.gallerex.sdk.navigation.ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
    }
}
