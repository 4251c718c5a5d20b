/*
 * Returns the KSerializer for QuestionItemComponent by delegating to
 * QuestionItemComponent.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuestionItemComponentSerializers {
    @NotNull
    public final KSerializer<QuestionItemComponent> serializer() {
        return QuestionItemComponent.Companion.serializer();
    }
}
