/*
 * Gives callers the kotlinx.serialization serializer for WorkFlowSessionResponse by delegating
 * every call to WorkFlowSessionResponse.Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WorkFlowSessionResponseCompanion {
    @NotNull
    public final KSerializer<WorkFlowSessionResponse> serializer() {
        return WorkFlowSessionResponse.Companion.serializer();
    }
}
