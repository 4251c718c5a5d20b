/*
 * Returns the KSerializer for QuestionItem, the shared QuestionItemSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionItemSerializers {
    @NotNull
    public final KSerializer<QuestionItem> serializer() {
        return QuestionItemSerializer.INSTANCE;
    }
}
