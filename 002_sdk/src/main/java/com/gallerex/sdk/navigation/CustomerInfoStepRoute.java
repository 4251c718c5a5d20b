/*
 * Base for customer-info routes that pass the shared customerInfoArgs argument as their only
 * navigation argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class CustomerInfoStepRoute extends NavigationRoute {
    public CustomerInfoStepRoute(String route) {
        super(route, CollectionsKt.listOf(CustomerInfoArgsHolder.customerInfoArgs.argument));
    }
}
