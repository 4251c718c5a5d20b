/*
 * Holds the one SdkNavArg whose path every document-stage route constructor appends; the getter
 * returns that same final instance each time.
 */
package com.gallerex.sdk.navigation;

public abstract class DocumentRouteSuffix {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();

    public static final com.gallerex.sdk.navigation.SdkNavArg getSuffixProvider() {
        return suffixProvider;
    }
}
