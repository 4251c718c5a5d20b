/*
 * Singleton route with the fixed path unsupported_country_dialog and an empty argument list, so
 * navigating to it needs no values.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class UnsupportedCountryDialog extends Route {
    public static final UnsupportedCountryDialog instance = new UnsupportedCountryDialog();

    public UnsupportedCountryDialog() {
        super("unsupported_country_dialog", CollectionsKt.emptyList());
    }
}
