/*
 * Base for eID routes: the subclass supplies the full path, and this constructor declares one
 * argument, the namedNavArg of EIdRouteSuffix's shared SdkNavArg.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class EIdRoute extends com.gallerex.sdk.navigation.NavigationRoute {
    public EIdRoute(String str) {
        super(str, CollectionsKt.listOf(com.gallerex.sdk.navigation.EIdRouteSuffix.suffixProvider.namedNavArg));
    }
}
