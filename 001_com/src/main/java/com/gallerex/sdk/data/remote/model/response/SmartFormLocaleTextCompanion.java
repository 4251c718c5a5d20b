/*
 * Returns the shared SmartFormLocaleFormTextSerializer.INSTANCE as the KSerializer for
 * SmartFormLocaleFormText values, on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormLocaleTextCompanion {
    @NotNull
    public final KSerializer<SmartFormLocaleFormText> serializer() {
        return SmartFormLocaleFormTextSerializer.INSTANCE;
    }
}
