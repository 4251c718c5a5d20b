/*
 * Singleton route with the fixed path no_internet_connection_dialog and an empty argument list, so
 * no suffix path or argument is attached.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class NoInternetConnectionDialog extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.NoInternetConnectionDialog INSTANCE = new com.gallerex.sdk.navigation.NoInternetConnectionDialog();

    public NoInternetConnectionDialog() {
        super("no_internet_connection_dialog", CollectionsKt.emptyList());
    }
}
