/*
 * Returns the KSerializer for ComponentType by delegating to ComponentType.Companion.serializer();
 * no serializer is stored in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentTypeSerializers {
    @NotNull
    public final KSerializer<ComponentType> serializer() {
        return ComponentType.Companion.serializer();
    }
}
