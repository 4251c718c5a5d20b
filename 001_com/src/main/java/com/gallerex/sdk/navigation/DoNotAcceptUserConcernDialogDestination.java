/*
 * Singleton route for a dialog with a fixed name and an empty argument list, so navigating to it
 * carries no data.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class DoNotAcceptUserConcernDialogDestination extends NavigationRoute {
   public static final DoNotAcceptUserConcernDialogDestination INSTANCE = new DoNotAcceptUserConcernDialogDestination();

   public DoNotAcceptUserConcernDialogDestination() {
      super("do_not_accept_user_concern_dialog", CollectionsKt.emptyList());
   }
}
