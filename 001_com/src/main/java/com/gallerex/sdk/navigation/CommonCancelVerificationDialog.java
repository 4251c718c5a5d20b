/*
 * Singleton route with the fixed path common_cancel_verification_dialog and an empty argument
 * list; unlike the stage routes, it appends no suffix path.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class CommonCancelVerificationDialog extends com.gallerex.sdk.navigation.NavigationRoute {
    public static final com.gallerex.sdk.navigation.CommonCancelVerificationDialog INSTANCE = new com.gallerex.sdk.navigation.CommonCancelVerificationDialog();

    public CommonCancelVerificationDialog() {
        super("common_cancel_verification_dialog", CollectionsKt.emptyList());
    }
}
