/*
 * Single shared route for the terms-of-service screen; it takes no navigation arguments, only a
 * fixed route string.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class TermsOfServiceScreen extends NavigationRoute {
    public static final TermsOfServiceScreen INSTANCE;

    static {
        INSTANCE = new TermsOfServiceScreen();
    }

    public TermsOfServiceScreen() {
        super("terms_of_service_screen", CollectionsKt.emptyList());
    }
}
