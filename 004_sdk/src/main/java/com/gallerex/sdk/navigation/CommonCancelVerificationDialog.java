/*
 * Singleton route for the common cancel verification dialog, using a fixed path and no route
 * arguments, so navigating to it needs no extra values.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class CommonCancelVerificationDialog extends Route {
    public static final CommonCancelVerificationDialog instance = new CommonCancelVerificationDialog();

    public CommonCancelVerificationDialog() {
        super("common_cancel_verification_dialog", CollectionsKt.emptyList());
    }
}
