package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentRouteCompanion {
    @NotNull
    public final KSerializer<ResultImageSource> serializer() {
        return (KSerializer) ResultImageSource.serializerLazy.getValue();
    }
}
