/*
 * Returns the one shared SmartFormLocaleSectionSerializer instance that kotlinx.serialization uses
 * for SmartFormLocaleSection values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormLocaleSectionCompanion {
    @NotNull
    public final KSerializer<SmartFormLocaleSection> serializer() {
        return SmartFormLocaleSectionSerializer.INSTANCE;
    }
}
