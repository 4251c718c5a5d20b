/*
 * Shared proof-of-address route for "proof_of_address_permission_camera", with the argument path
 * from ProofOfAddressRouteSuffixes appended to the name.
 */
package com.gallerex.sdk.navigation;

public final class ProofOfAddressPermissionCameraRoute extends ProofOfAddressGuidanceNavigator {
    public static final ProofOfAddressPermissionCameraRoute INSTANCE = new ProofOfAddressPermissionCameraRoute();

    public ProofOfAddressPermissionCameraRoute() {
        super("proof_of_address_permission_camera" + ProofOfAddressRouteSuffixes.getSuffix().getPath());
    }
}
