/*
 * Delegates to RouterCard's companion, returning the kotlinx.serialization serializer for
 * RouterCard rather than building one.
 */
package com.gallerex.sdk.presentation.smartform.router;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RouteModeCompanion {
    @NotNull
    public final KSerializer<RouterCard> serializer() {
        return RouterCard.Companion.serializer();
    }
}
