/*
 * Singleton NamedScreen named "access_restriction" with an empty argument list, so the route
 * carries no navigation arguments.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class AccessRestrictionRoute extends NamedScreen {
    public static final AccessRestrictionRoute INSTANCE = new AccessRestrictionRoute();

    public AccessRestrictionRoute() {
        super("access_restriction", CollectionsKt.emptyList());
    }
}
