/*
 * Hands out the shared FormSectionResultRequestSerializer singleton as the kotlinx serializer for
 * FormSectionResultRequest values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormSectionResultRequestCompanion {
    @NotNull
    public final KSerializer<FormSectionResultRequest> serializer() {
        return FormSectionResultRequestSerializer.INSTANCE;
    }
}
