/*
 * Base for address-capture routes: each subclass passes its full path, and this constructor
 * declares exactly one argument, the namedNavArg of the shared suffix provider.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class AddressCaptureRoute extends com.gallerex.sdk.navigation.NavigationRoute {
    public AddressCaptureRoute(String str) {
        // Reads the same final field that getSuffixProvider returns, so a subclass's path suffix
        // and its declared argument come from one SdkNavArg.
        super(str, CollectionsKt.listOf(com.gallerex.sdk.navigation.AddressCaptureRouteSuffix.suffixProvider.namedNavArg));
    }
}
