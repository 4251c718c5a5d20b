/*
 * Singleton route with the fixed path terms_of_service_screen and an empty argument list; the
 * public constructor can still make extra instances with the same path.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class TermsOfServiceScreen extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.TermsOfServiceScreen INSTANCE = new com.gallerex.sdk.navigation.TermsOfServiceScreen();

    public TermsOfServiceScreen() {
        super("terms_of_service_screen", CollectionsKt.emptyList());
    }
}
