/*
 * Singleton proof-of-address route whose path is proof_of_address_permission_camera plus the
 * ProofOfAddressRouteSuffix path, handed to ProofOfAddressNavRoute.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionCamera extends com.gallerex.sdk.navigation.ProofOfAddressNavRoute {
    public static final com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera INSTANCE = new com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera();

    public ProofOfAddressPermissionCamera() {
        super("proof_of_address_permission_camera" + com.gallerex.sdk.navigation.ProofOfAddressRouteSuffix.getSuffixProvider().getPath());
    }
}
