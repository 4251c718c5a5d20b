/*
 * A no-argument navigation destination with the route "verification_complete", available through
 * the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class VerificationCompleteScreen extends NamedScreen {

    @NotNull
    public static final VerificationCompleteScreen Instance = new VerificationCompleteScreen();

    public VerificationCompleteScreen() {
        super("verification_complete", CollectionsKt.emptyList());
    }
}
