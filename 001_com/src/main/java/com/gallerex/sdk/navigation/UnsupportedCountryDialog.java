/*
 * Singleton route with the fixed path unsupported_country_dialog and no navigation arguments,
 * since it passes an empty list.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class UnsupportedCountryDialog extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.UnsupportedCountryDialog INSTANCE = new com.gallerex.sdk.navigation.UnsupportedCountryDialog();

    public UnsupportedCountryDialog() {
        super("unsupported_country_dialog", CollectionsKt.emptyList());
    }
}
