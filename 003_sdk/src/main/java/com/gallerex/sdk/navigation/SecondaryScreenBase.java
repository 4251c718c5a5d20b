/*
 * Base class for routes whose single declared argument is the named navigation argument of
 * SecondaryArgsProvider's shared holder.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class SecondaryScreenBase extends NamedScreen {

    public SecondaryScreenBase(@NotNull String str) {
        super(str, CollectionsKt.listOf(SecondaryArgsProvider.holder.namedNavArg));
    }
}
