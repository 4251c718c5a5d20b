/*
 * Delegates to CaptureSource's companion for the KSerializer and adds no logic of its own.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentRouteCompanion {
    @NotNull
    public final KSerializer<CaptureSource> serializer() {
        return CaptureSource.Companion.serializer();
    }
}
