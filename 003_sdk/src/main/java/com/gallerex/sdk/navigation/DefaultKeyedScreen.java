/*
 * Base class for routes whose single declared argument is the named navigation argument of
 * DefaultScreenProvider's shared holder.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultKeyedScreen extends NamedScreen {

    public DefaultKeyedScreen(@NotNull String str) {
        super(str, CollectionsKt.listOf(DefaultScreenProvider.holder.namedNavArg));
    }
}
