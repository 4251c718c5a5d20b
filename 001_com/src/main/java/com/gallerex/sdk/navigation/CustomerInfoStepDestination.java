/*
 * Singleton customer-info step route whose string is the step name with the shared info argument's
 * path appended.
 */
package com.gallerex.sdk.navigation;

public final class CustomerInfoStepDestination extends CustomerInfoBaseDestination {
   public static final CustomerInfoStepDestination INSTANCE = new CustomerInfoStepDestination();

   public CustomerInfoStepDestination() {
      super("customer_info_step" + CustomerInfoRouteHolder.getInfoRoute().getPath());
   }
}
