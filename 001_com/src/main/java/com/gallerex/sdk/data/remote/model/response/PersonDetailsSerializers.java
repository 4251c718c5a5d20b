/*
 * Returns the KSerializer for PersonDetails, the shared PersonDetailsSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersonDetailsSerializers {
    @NotNull
    public final KSerializer<PersonDetails> serializer() {
        return PersonDetailsSerializer.INSTANCE;
    }
}
