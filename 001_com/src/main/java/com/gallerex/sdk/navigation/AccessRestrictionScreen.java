/*
 * Singleton navigation route whose path is the fixed string access_restriction and whose argument
 * list is empty, so it takes no navigation arguments.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class AccessRestrictionScreen extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.AccessRestrictionScreen INSTANCE = new com.gallerex.sdk.navigation.AccessRestrictionScreen();

    public AccessRestrictionScreen() {
        super("access_restriction", CollectionsKt.emptyList());
    }
}
