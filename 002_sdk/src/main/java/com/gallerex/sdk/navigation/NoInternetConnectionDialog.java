/*
 * Single shared route for the no-internet-connection dialog; its argument list is empty, so the
 * fixed route string alone identifies it.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class NoInternetConnectionDialog extends NavigationRoute {
    public static final NoInternetConnectionDialog INSTANCE;

    static {
        INSTANCE = new NoInternetConnectionDialog();
    }
    public NoInternetConnectionDialog() {
        super("no_internet_connection_dialog", CollectionsKt.emptyList());
    }
}
