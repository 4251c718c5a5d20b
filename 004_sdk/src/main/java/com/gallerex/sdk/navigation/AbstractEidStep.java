/*
 * Base route whose argument list holds one entry, the argument from EidHolder's shared instance.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class AbstractEidStep extends Route {
    public AbstractEidStep(String str) {
        super(str, CollectionsKt.listOf(EidHolder.instance.argument));
    }
}
