/*
 * Singleton eID route whose path is eID_step plus the EIdRouteSuffix path, so its path suffix and
 * its declared argument come from the same SdkNavArg.
 */
package com.gallerex.sdk.navigation;

public final class EIdStep extends com.gallerex.sdk.navigation.EIdRoute {
    public static final com.gallerex.sdk.navigation.EIdStep INSTANCE = new com.gallerex.sdk.navigation.EIdStep();

    public EIdStep() {
        super("eID_step" + com.gallerex.sdk.navigation.EIdRouteSuffix.getSuffixProvider().getPath());
    }
}
