/*
 * Returns the shared GovernmentIdStateSerializer instance as the kotlinx.serialization serializer
 * for GovernmentIdState.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GovernmentIdSerializerHolder {
    @NotNull
    public final KSerializer<GovernmentIdState> serializer() {
        return GovernmentIdStateSerializer.INSTANCE;
    }
}
