/*
 * Single shared route for the unsupported-country dialog, with an empty argument list, so its
 * fixed string alone identifies it.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class UnsupportedCountryDialog extends NavigationRoute {
    public static final UnsupportedCountryDialog INSTANCE;

    static {
        INSTANCE = new UnsupportedCountryDialog();
    }
    public UnsupportedCountryDialog() {
        super("unsupported_country_dialog", CollectionsKt.emptyList());
    }
}
