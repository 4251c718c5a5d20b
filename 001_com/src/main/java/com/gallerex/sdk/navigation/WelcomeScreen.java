/*
 * Singleton route with the fixed path welcome_screen and an empty argument list, shared through
 * INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class WelcomeScreen extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.WelcomeScreen INSTANCE = new com.gallerex.sdk.navigation.WelcomeScreen();

    public WelcomeScreen() {
        super("welcome_screen", CollectionsKt.emptyList());
    }
}
