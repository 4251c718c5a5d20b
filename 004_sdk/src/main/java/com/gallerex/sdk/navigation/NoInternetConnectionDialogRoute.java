/*
 * Defines the "no_internet_connection_dialog" Route with no arguments and no suffix, shared
 * through an INSTANCE created at class initialization.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class NoInternetConnectionDialogRoute extends Route {
    public static final NoInternetConnectionDialogRoute INSTANCE = new NoInternetConnectionDialogRoute();

    public NoInternetConnectionDialogRoute() {
        super("no_internet_connection_dialog", CollectionsKt.emptyList());
    }
}
