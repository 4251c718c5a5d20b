/*
 * Returns the KSerializer for DriversInformation by delegating to
 * DriversInformation.Companion.serializer(); nothing is stored in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DriversInformationSerializers {
    @NotNull
    public final KSerializer<DriversInformation> serializer() {
        return DriversInformation.Companion.serializer();
    }
}
