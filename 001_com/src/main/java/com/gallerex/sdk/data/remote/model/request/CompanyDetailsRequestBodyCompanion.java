/*
 * Returns the kotlinx serializer for CompanyDetailsRequestBody by forwarding each call to the
 * companion declared on that body.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanyDetailsRequestBodyCompanion {
    @NotNull
    public final KSerializer<CompanyDetailsRequestBody> serializer() {
        return CompanyDetailsRequestBody.Companion.serializer();
    }
}
