/*
 * Singleton smart form guidance route whose path is the literal name plus SmartFormHolder's
 * suffix, computed once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepGuidance extends SmartFormRoute {
    public static final SmartFormStepGuidance instance = new SmartFormStepGuidance();

    public SmartFormStepGuidance() {
        super("smart_form_step_guidance" + SmartFormHolder.getInstance().routeSuffix());
    }
}
