/*
 * Base route that passes its path and the common suffix's named argument up to NamedScreen.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class ScopedRoute extends NamedScreen {
    public ScopedRoute(String path) {
        super(path, CollectionsKt.listOf(CommonRouteSuffixes.suffix.namedNavArg));
    }
}
