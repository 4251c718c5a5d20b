/*
 * Single route for the smart form step guidance screen, whose name ends with the suffix provider's
 * path.
 */
package com.gallerex.sdk.navigation;

public final class SmartFormStepGuidanceScreen extends SmartFormNavRoute {
   public static final SmartFormStepGuidanceScreen INSTANCE = new SmartFormStepGuidanceScreen();

   public SmartFormStepGuidanceScreen() {
      super("smart_form_step_guidance" + SmartFormRouteSuffix.getSuffixProvider().getPath());
   }
}
