/*
 * Single shared route for the do-not-accept-user-concern dialog, with an empty argument list, so
 * navigation uses only its fixed route string.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class DoNotAcceptUserConcernDialog extends NavigationRoute {
    public static final DoNotAcceptUserConcernDialog INSTANCE;

    static {
        INSTANCE = new DoNotAcceptUserConcernDialog();
    }
    public DoNotAcceptUserConcernDialog() {
        super("do_not_accept_user_concern_dialog", CollectionsKt.emptyList());
    }
}
