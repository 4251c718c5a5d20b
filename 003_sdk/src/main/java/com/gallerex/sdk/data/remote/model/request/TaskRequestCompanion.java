/*
 * Supplies the KSerializer typed for TaskRequest by returning the ValidateOtpRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaskRequestCompanion {
    @NotNull
    public final KSerializer<TaskRequest> serializer() {
        return ValidateOtpRequestSerializer.INSTANCE;
    }
}
