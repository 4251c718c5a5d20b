/*
 * Supplies the StepData serializer by returning the StepSerializer singleton.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableStepCompanion {
    @NotNull
    public final KSerializer<StepData> serializer() {
        return StepSerializer.INSTANCE;
    }
}
