/*
 * Singleton route with the fixed path verification_complete and an empty argument list, with no
 * suffix path appended.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class VerificationComplete extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.VerificationComplete INSTANCE = new com.gallerex.sdk.navigation.VerificationComplete();

    public VerificationComplete() {
        super("verification_complete", CollectionsKt.emptyList());
    }
}
