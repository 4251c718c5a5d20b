/*
 * Shared route: "smart_form_step" followed by the path of SmartFormRouteSuffix's suffix provider.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepRoute extends SmartFormNavRoute {
    public static final SmartFormStepRoute INSTANCE = new SmartFormStepRoute();

    public SmartFormStepRoute() {
        super("smart_form_step" + SmartFormRouteSuffix.getSuffixProvider().getPath());
    }
}
