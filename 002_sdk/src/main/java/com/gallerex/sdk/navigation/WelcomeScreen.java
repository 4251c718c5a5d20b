/*
 * Single shared route for the welcome screen, using a fixed route string and no navigation
 * arguments.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class WelcomeScreen extends NavigationRoute {

    public static final WelcomeScreen INSTANCE;

    static {
        INSTANCE = new WelcomeScreen();
    }

    public WelcomeScreen() {
        super("welcome_screen", CollectionsKt.emptyList());
    }
}
