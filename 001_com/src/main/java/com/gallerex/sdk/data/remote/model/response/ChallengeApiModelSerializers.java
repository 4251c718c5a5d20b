/*
 * Gives the KSerializer for ChallengeApiModel by returning the shared ChallengeApiModelSerializer
 * singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChallengeApiModelSerializers {
    @NotNull
    public final KSerializer<ChallengeApiModel> serializer() {
        return ChallengeApiModelSerializer.INSTANCE;
    }
}
