/*
 * Hands out the KSerializer from SmartFormNavigationData's own companion and adds no logic of its
 * own.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelfieVideoStateCompanion {
    @NotNull
    public final KSerializer<SmartFormNavigationData> serializer() {
        return SmartFormNavigationData.Companion.serializer();
    }
}
