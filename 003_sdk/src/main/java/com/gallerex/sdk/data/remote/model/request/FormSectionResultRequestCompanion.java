/*
 * Supplies the KSerializer for FormSectionResultRequest by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormSectionResultRequestCompanion {
    @NotNull
    public final KSerializer<FormSectionResultRequest> serializer() {
        return FormSectionResultRequest.Companion.serializer();
    }
}
