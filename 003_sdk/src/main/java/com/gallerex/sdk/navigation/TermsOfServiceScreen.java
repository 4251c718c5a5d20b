/*
 * A no-argument navigation destination with the route "terms_of_service_screen", available through
 * the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TermsOfServiceScreen extends NamedScreen {

    @NotNull
    public static final TermsOfServiceScreen Instance = new TermsOfServiceScreen();

    public TermsOfServiceScreen() {
        super("terms_of_service_screen", CollectionsKt.emptyList());
    }
}
