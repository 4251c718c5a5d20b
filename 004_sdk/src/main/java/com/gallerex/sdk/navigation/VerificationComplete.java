/*
 * Singleton route with the fixed path verification_complete and an empty argument list, so it
 * carries no values.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class VerificationComplete extends Route {
    public static final VerificationComplete instance = new VerificationComplete();

    public VerificationComplete() {
        super("verification_complete", CollectionsKt.emptyList());
    }
}
