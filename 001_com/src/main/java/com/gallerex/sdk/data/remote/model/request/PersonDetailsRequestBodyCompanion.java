/*
 * Returns the kotlinx serializer for PersonDetailsRequestBody by forwarding each call to the
 * companion declared on that body.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersonDetailsRequestBodyCompanion {
    @NotNull
    public final KSerializer<PersonDetailsRequestBody> serializer() {
        return PersonDetailsRequestBody.Companion.serializer();
    }
}
