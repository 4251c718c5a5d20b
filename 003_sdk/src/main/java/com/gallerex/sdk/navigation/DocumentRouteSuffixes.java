/*
 * Holds the one SdkNavArg whose path the document routes append.
 */
package com.gallerex.sdk.navigation;

public abstract class DocumentRouteSuffixes {
    public static final SdkNavArg suffix = new SdkNavArg();

    public static final SdkNavArg getSuffix() {
        return suffix;
    }
}
