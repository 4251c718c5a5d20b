/*
 * A no-argument navigation destination with the route "unsupported_country_dialog", available
 * through the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class UnsupportedCountryDialog extends NamedScreen {

    @NotNull
    public static final UnsupportedCountryDialog Instance = new UnsupportedCountryDialog();

    public UnsupportedCountryDialog() {
        super("unsupported_country_dialog", CollectionsKt.emptyList());
    }
}
