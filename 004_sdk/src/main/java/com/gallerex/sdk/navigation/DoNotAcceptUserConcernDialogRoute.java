/*
 * A Route named "do_not_accept_user_concern_dialog" with an empty argument list and no suffix. Its
 * shared INSTANCE is built during class initialization.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class DoNotAcceptUserConcernDialogRoute extends Route {
    public static final DoNotAcceptUserConcernDialogRoute INSTANCE = new DoNotAcceptUserConcernDialogRoute();

    public DoNotAcceptUserConcernDialogRoute() {
        super("do_not_accept_user_concern_dialog", CollectionsKt.emptyList());
    }
}
