/*
 * Returns RouterSelectionState's kotlinx.serialization serializer by delegating to that class's
 * companion object.
 */
package com.gallerex.sdk.presentation.smartform.router;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RouteStateCompanion {
    @NotNull
    public final KSerializer<RouterSelectionState> serializer() {
        return RouterSelectionState.Companion.serializer();
    }
}
