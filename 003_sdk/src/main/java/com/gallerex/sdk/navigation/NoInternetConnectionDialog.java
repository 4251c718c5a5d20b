/*
 * A no-argument navigation destination with the route "no_internet_connection_dialog", available
 * through the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NoInternetConnectionDialog extends NamedScreen {

    @NotNull
    public static final NoInternetConnectionDialog Instance = new NoInternetConnectionDialog();

    public NoInternetConnectionDialog() {
        super("no_internet_connection_dialog", CollectionsKt.emptyList());
    }
}
