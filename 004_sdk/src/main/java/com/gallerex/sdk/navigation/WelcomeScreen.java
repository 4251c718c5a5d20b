/*
 * Singleton route with the fixed path welcome_screen and an empty argument list, so it carries no
 * values.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class WelcomeScreen extends Route {
    public static final WelcomeScreen instance = new WelcomeScreen();

    public WelcomeScreen() {
        super("welcome_screen", CollectionsKt.emptyList());
    }
}
