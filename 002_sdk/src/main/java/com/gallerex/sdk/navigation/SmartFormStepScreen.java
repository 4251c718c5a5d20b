/*
 * Single route for the smart form step, named by a base string plus the suffix provider's path.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepScreen extends SmartFormNavRoute {
   public static final SmartFormStepScreen INSTANCE = new SmartFormStepScreen();

   public SmartFormStepScreen() {
      super("smart_form_step" + SmartFormRouteSuffix.getSuffixProvider().getPath());
   }
}
