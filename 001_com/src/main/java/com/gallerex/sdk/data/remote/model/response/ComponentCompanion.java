/*
 * Returns FormComponentDtoSerializer.INSTANCE, the shared singleton that serves as the KSerializer
 * for Component values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentCompanion {
    @NotNull
    public final KSerializer<Component> serializer() {
        return FormComponentDtoSerializer.INSTANCE;
    }
}
