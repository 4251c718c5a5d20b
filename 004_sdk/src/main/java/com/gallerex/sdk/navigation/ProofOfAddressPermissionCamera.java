/*
 * Singleton proof-of-address route for the camera permission; the path appends
 * ProofOfAddressHolder's suffix, evaluated once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionCamera extends ProofOfAddressRoute {
    public static final ProofOfAddressPermissionCamera instance = new ProofOfAddressPermissionCamera();

    public ProofOfAddressPermissionCamera() {
        super("proof_of_address_permission_camera" + ProofOfAddressHolder.getInstance().routeSuffix());
    }
}
