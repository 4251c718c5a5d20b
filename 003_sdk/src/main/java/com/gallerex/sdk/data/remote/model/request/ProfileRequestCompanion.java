/*
 * Supplies the KSerializer for ProfileRequest by returning the ProfileRequestSerializer singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileRequestCompanion {
    @NotNull
    public final KSerializer<ProfileRequest> serializer() {
        return ProfileRequestSerializer.INSTANCE;
    }
}
