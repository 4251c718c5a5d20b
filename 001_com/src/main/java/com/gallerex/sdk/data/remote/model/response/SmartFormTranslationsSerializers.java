/*
 * Returns the KSerializer for SmartFormTranslations by delegating to
 * SmartFormTranslations.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormTranslationsSerializers {
    @NotNull
    public final KSerializer<SmartFormTranslations> serializer() {
        return SmartFormTranslations.Companion.serializer();
    }
}
