/*
 * Holds the one SdkNavArg whose path the proof-of-address routes append; the getter returns that
 * same final instance on every call.
 */
package com.gallerex.sdk.navigation;

public abstract class ProofOfAddressRouteSuffix {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();

    public static final com.gallerex.sdk.navigation.SdkNavArg getSuffixProvider() {
        return suffixProvider;
    }
}
