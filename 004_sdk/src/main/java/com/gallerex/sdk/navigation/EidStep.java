/*
 * Singleton eID step route; the path is eID_step plus EidHolder's suffix, fixed at class
 * initialization.
 */
package com.gallerex.sdk.navigation;

public final class EidStep extends AbstractEidStep {
    public static final EidStep instance = new EidStep();

    public EidStep() {
        super("eID_step" + EidHolder.getInstance().routeSuffix());
    }
}
