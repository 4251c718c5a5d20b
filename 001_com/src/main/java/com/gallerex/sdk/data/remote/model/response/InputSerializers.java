/*
 * Returns the KSerializer for Input by delegating to Input.Companion.serializer(); nothing is
 * cached in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InputSerializers {
    @NotNull
    public final KSerializer<Input> serializer() {
        return Input.Companion.serializer();
    }
}
