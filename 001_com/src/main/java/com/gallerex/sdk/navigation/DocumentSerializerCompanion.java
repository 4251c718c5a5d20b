/*
 * Supplies the KSerializer for SmartFormNavigationData by delegating to that type's
 * Companion.serializer().
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.SmartFormNavigationData> serializer() {
        return com.gallerex.sdk.navigation.SmartFormNavigationData.Companion.serializer();
    }
}
