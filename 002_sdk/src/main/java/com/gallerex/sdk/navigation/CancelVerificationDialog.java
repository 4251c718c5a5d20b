/*
 * Single shared route for the cancel-verification dialog; it takes no navigation arguments, so the
 * route string alone identifies it.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class CancelVerificationDialog extends NavigationRoute {
    public static final CancelVerificationDialog INSTANCE;

    static {
        INSTANCE = new CancelVerificationDialog();
    }
    public CancelVerificationDialog() {
        super("common_cancel_verification_dialog", CollectionsKt.emptyList());
    }
}
