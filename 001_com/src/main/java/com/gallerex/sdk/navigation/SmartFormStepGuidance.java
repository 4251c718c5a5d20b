/*
 * Singleton smart-form route whose path is smart_form_step_guidance plus the SmartFormRouteSuffix
 * provider's path, handed to SmartFormNavRoute.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepGuidance extends com.gallerex.sdk.navigation.SmartFormNavRoute {
    public static final com.gallerex.sdk.navigation.SmartFormStepGuidance INSTANCE = new com.gallerex.sdk.navigation.SmartFormStepGuidance();

    public SmartFormStepGuidance() {
        super("smart_form_step_guidance" + com.gallerex.sdk.navigation.SmartFormRouteSuffix.getSuffixProvider().getPath());
    }
}
