/*
 * Abstract route base that passes the shared customer-info argument to NavigationRoute as its only
 * declared navigation argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class CustomerInfoBaseDestination extends NavigationRoute {
   public CustomerInfoBaseDestination(String route) {
      super(route, CollectionsKt.listOf(CustomerInfoRouteHolder.infoRoute.namedNavArg));
   }
}
