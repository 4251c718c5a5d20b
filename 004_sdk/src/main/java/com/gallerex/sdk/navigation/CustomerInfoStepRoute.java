/*
 * The route name is "customer_info_step" plus the suffix from StepNavigationHolder's provider,
 * read when each instance is constructed.
 */
package com.gallerex.sdk.navigation;

public final class CustomerInfoStepRoute extends StepRoute {
    public static final CustomerInfoStepRoute INSTANCE = new CustomerInfoStepRoute();

    public CustomerInfoStepRoute() {
        super("customer_info_step" + StepNavigationHolder.getNavigationState().getSuffix());
    }
}
