/*
 * A no-argument navigation destination with the route "do_not_accept_user_concern_dialog",
 * available through the static Instance field.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DoNotAcceptConcernDialog extends NamedScreen {

    @NotNull
    public static final DoNotAcceptConcernDialog Instance = new DoNotAcceptConcernDialog();

    public DoNotAcceptConcernDialog() {
        super("do_not_accept_user_concern_dialog", CollectionsKt.emptyList());
    }
}
