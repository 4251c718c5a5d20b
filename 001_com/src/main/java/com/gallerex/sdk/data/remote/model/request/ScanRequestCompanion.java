/*
 * Returns the kotlinx serializer for ScanRequest by forwarding each call to its companion.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScanRequestCompanion {
    @NotNull
    public final KSerializer<ScanRequest> serializer() {
        return ScanRequest.Companion.serializer();
    }
}
