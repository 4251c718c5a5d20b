/*
 * Singleton route with the fixed path access_restriction and an empty argument list, so it carries
 * no arguments.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class AccessRestriction extends Route {
    public static final AccessRestriction instance = new AccessRestriction();

    public AccessRestriction() {
        super("access_restriction", CollectionsKt.emptyList());
    }
}
