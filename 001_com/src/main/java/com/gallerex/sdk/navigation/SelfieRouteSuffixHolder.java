/*
 * Holds one SdkNavArg in a public static final field, with no getter.
 */
package com.gallerex.sdk.navigation;

public abstract class SelfieRouteSuffixHolder {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();
}
