/*
 * Returns the serializer held in the static instance field of QuestionAnswerRequestSerializer as
 * the kotlinx serializer for QuestionAnswerRequest.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionAnswerRequestCompanion {
    @NotNull
    public final KSerializer<QuestionAnswerRequest> serializer() {
        return QuestionAnswerRequestSerializer.instance;
    }
}
