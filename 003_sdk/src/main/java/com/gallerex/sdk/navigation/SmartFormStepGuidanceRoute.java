/*
 * Singleton SmartFormNavRoute whose path is "smart_form_step_guidance" plus the path from
 * SmartFormRouteSuffix's suffix provider.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepGuidanceRoute extends SmartFormNavRoute {
    public static final SmartFormStepGuidanceRoute INSTANCE = new SmartFormStepGuidanceRoute();

    public SmartFormStepGuidanceRoute() {
        super("smart_form_step_guidance" + SmartFormRouteSuffix.getSuffixProvider().getPath());
    }
}
