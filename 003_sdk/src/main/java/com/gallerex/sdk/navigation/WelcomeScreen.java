/*
 * A no-argument destination with the route "welcome_screen", available through the static Instance
 * field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class WelcomeScreen extends NamedScreen {

    @NotNull
    public static final WelcomeScreen Instance = new WelcomeScreen();

    public WelcomeScreen() {
        super("welcome_screen", CollectionsKt.emptyList());
    }
}
