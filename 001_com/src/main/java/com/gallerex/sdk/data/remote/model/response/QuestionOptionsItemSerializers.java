/*
 * Returns the KSerializer for QuestionOptionsItem, the shared QuestionOptionsItemSerializer
 * singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionOptionsItemSerializers {
    @NotNull
    public final KSerializer<QuestionOptionsItem> serializer() {
        return QuestionOptionsItemSerializer.INSTANCE;
    }
}
