/*
 * Returns the KSerializer for Content by delegating to Content.Companion.serializer(), so the
 * companion decides which instance is used.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContentSerializers {
    @NotNull
    public final KSerializer<Content> serializer() {
        return Content.Companion.serializer();
    }
}
