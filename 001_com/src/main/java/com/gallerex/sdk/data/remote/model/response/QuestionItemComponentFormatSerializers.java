/*
 * Returns the KSerializer for QuestionItemComponentFormat by delegating to
 * QuestionItemComponentFormat.Companion.serializer(); this class holds no serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionItemComponentFormatSerializers {
    @NotNull
    public final KSerializer<QuestionItemComponentFormat> serializer() {
        return QuestionItemComponentFormat.Companion.serializer();
    }
}
