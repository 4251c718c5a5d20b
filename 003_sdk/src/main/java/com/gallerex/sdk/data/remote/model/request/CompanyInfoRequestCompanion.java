/*
 * Supplies the KSerializer for CompanyInfoRequest by returning the CompanyInfoRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanyInfoRequestCompanion {
    @NotNull
    public final KSerializer<CompanyInfoRequest> serializer() {
        return CompanyInfoRequestSerializer.INSTANCE;
    }
}
