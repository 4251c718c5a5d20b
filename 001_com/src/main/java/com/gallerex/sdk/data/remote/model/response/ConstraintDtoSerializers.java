/*
 * Returns the KSerializer for ConstraintDto, the shared ConstraintDtoSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConstraintDtoSerializers {
    @NotNull
    public final KSerializer<ConstraintDto> serializer() {
        return ConstraintDtoSerializer.INSTANCE;
    }
}
