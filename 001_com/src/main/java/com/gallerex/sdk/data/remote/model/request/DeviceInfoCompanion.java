/*
 * Supplies the kotlinx serializer for DeviceIntelligence, obtained on every call from
 * DeviceIntelligence's own companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoCompanion {
    @NotNull
    public final KSerializer<DeviceIntelligence> serializer() {
        return DeviceIntelligence.Companion.serializer();
    }
}
