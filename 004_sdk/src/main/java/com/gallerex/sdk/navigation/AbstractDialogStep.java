/*
 * Base route that registers its path with a one-element argument list: the argument from
 * DialogHolder's shared instance.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class AbstractDialogStep extends Route {
    public AbstractDialogStep(String str) {
        super(str, CollectionsKt.listOf(DialogHolder.instance.argument));
    }
}
