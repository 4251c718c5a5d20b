/*
 * Single route for the customer-info step; its route string is the base name followed by the
 * shared argument's route pattern.
 */
package com.gallerex.sdk.navigation;

public final class CustomerInfoStepScreen extends CustomerInfoStepRoute {
    public static final CustomerInfoStepScreen INSTANCE;

    static {
        INSTANCE = new CustomerInfoStepScreen();
    }

    public CustomerInfoStepScreen() {
        super("customer_info_step" + CustomerInfoArgsHolder.getCustomerInfoArgs().getRoutePattern());
    }
}
