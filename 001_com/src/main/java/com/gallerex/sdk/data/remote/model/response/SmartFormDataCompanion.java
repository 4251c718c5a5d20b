/*
 * Forwards to SmartFormData.Companion.serializer(), giving callers the KSerializer for encoding
 * and decoding SmartFormData.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormDataCompanion {
    @NotNull
    public final KSerializer<SmartFormData> serializer() {
        return SmartFormData.Companion.serializer();
    }
}
