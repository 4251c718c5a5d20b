/*
 * Supplies the KSerializer for QuestionAnswerRequest by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionAnswerRequestCompanion {
    @NotNull
    public final KSerializer<QuestionAnswerRequest> serializer() {
        return QuestionAnswerRequest.Companion.serializer();
    }
}
