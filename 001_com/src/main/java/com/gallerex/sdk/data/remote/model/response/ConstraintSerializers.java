/*
 * Returns the KSerializer for Constraint, the shared ConstraintSerializer singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConstraintSerializers {
    @NotNull
    public final KSerializer<Constraint> serializer() {
        return ConstraintSerializer.INSTANCE;
    }
}
