/*
 * Returns the KSerializer for FieldImportance by delegating to
 * FieldImportance.Companion.serializer(); the companion supplies the instance.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldImportanceSerializers {
    @NotNull
    public final KSerializer<FieldImportance> serializer() {
        return FieldImportance.Companion.serializer();
    }
}
