/*
 * A no-argument navigation destination with the route "common_cancel_verification_dialog",
 * available through the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CancelVerificationDialog extends NamedScreen {

    @NotNull
    public static final CancelVerificationDialog Instance = new CancelVerificationDialog();

    public CancelVerificationDialog() {
        super("common_cancel_verification_dialog", CollectionsKt.emptyList());
    }
}
