/*
 * Exposes the kotlinx.serialization serializer for SmartFormLocale by delegating each call to
 * SmartFormLocale.Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormLocaleCompanion {
    @NotNull
    public final KSerializer<SmartFormLocale> serializer() {
        return SmartFormLocale.Companion.serializer();
    }
}
