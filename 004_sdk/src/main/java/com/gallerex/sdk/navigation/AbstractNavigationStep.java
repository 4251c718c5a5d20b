/*
 * Base route passing its path with a single argument, the one taken from NavigationHolder's shared
 * instance.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class AbstractNavigationStep extends Route {
    public AbstractNavigationStep(String str) {
        super(str, CollectionsKt.listOf(NavigationHolder.instance.argument));
    }
}
