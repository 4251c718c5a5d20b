/*
 * Supplies the KSerializer for FormSubmission by returning the FormSubmissionSerializer singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormSubmissionCompanion {
    @NotNull
    public final KSerializer<FormSubmission> serializer() {
        return FormSubmissionSerializer.INSTANCE;
    }
}
