/*
 * Supplies the KSerializer for ScanSettings by returning the ScanSettingsSerializer singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScanSettingsCompanion {
    @NotNull
    public final KSerializer<ScanSettings> serializer() {
        return ScanSettingsSerializer.INSTANCE;
    }
}
