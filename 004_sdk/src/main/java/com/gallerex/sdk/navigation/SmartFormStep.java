/*
 * Singleton smart form route; the path is smart_form_step plus SmartFormHolder's suffix, fixed at
 * class initialization.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStep extends SmartFormRoute {
    public static final SmartFormStep instance = new SmartFormStep();

    public SmartFormStep() {
        super("smart_form_step" + SmartFormHolder.getInstance().routeSuffix());
    }
}
