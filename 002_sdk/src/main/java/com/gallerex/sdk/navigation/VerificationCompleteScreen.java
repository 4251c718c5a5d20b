/*
 * Single shared route for the verification-complete screen; it passes no navigation arguments,
 * only its fixed route string.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class VerificationCompleteScreen extends NavigationRoute {
    public static final VerificationCompleteScreen INSTANCE;

    static {
        INSTANCE = new VerificationCompleteScreen();
    }
    public VerificationCompleteScreen() {
        super("verification_complete", CollectionsKt.emptyList());
    }
}
