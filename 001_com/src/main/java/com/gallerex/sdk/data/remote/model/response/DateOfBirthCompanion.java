/*
 * Forwards to DateOfBirth.Companion.serializer(), giving callers the KSerializer used to encode
 * and decode DateOfBirth values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DateOfBirthCompanion {
    @NotNull
    public final KSerializer<DateOfBirth> serializer() {
        return DateOfBirth.Companion.serializer();
    }
}
