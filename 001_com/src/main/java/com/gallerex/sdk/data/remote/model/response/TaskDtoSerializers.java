/*
 * Returns the KSerializer for TaskDto, which is the shared TaskSerializer singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaskDtoSerializers {
    @NotNull
    public final KSerializer<TaskDto> serializer() {
        return TaskSerializer.INSTANCE;
    }
}
