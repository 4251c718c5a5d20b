/*
 * Singleton route with the fixed path terms_of_service_screen and an empty argument list, so
 * navigating to it needs no values.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class TermsOfServiceScreen extends Route {
    public static final TermsOfServiceScreen instance = new TermsOfServiceScreen();

    public TermsOfServiceScreen() {
        super("terms_of_service_screen", CollectionsKt.emptyList());
    }
}
