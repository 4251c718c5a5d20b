/*
 * Returns the kotlinx serializer for FormResultRequest by forwarding each call to that request's
 * companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormResultRequestCompanion {
    @NotNull
    public final KSerializer<FormResultRequest> serializer() {
        return FormResultRequest.Companion.serializer();
    }
}
