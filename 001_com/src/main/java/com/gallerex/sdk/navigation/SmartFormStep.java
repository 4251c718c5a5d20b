/*
 * Singleton smart-form route whose path is smart_form_step followed by the path of the shared
 * SmartFormRouteSuffix SdkNavArg.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStep extends com.gallerex.sdk.navigation.SmartFormNavRoute {
    public static final com.gallerex.sdk.navigation.SmartFormStep INSTANCE = new com.gallerex.sdk.navigation.SmartFormStep();

    public SmartFormStep() {
        super("smart_form_step" + com.gallerex.sdk.navigation.SmartFormRouteSuffix.getSuffixProvider().getPath());
    }
}
