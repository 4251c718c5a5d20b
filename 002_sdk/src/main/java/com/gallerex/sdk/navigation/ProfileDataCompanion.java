/*
 * Returns the ProfileDataSerializer singleton as the kotlinx serializer for ProfileData, with no
 * lazy step.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileDataCompanion {
    public ProfileDataCompanion() {
        super();
    }

    @NotNull
    public final KSerializer<ProfileData> serializer() {
        return ProfileDataSerializer.INSTANCE;
    }
}
