/*
 * Supplies the KSerializer for SystemInfo by returning the SystemInfoSerializer singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SystemInfoCompanion {
    @NotNull
    public final KSerializer<SystemInfo> serializer() {
        return SystemInfoSerializer.INSTANCE;
    }
}
