/*
 * Supplies the KSerializer for LivenessChallengeApiModel by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LivenessChallengeApiModelCompanion {
    @NotNull
    public final KSerializer<LivenessChallengeApiModel> serializer() {
        return LivenessChallengeApiModel.Companion.serializer();
    }
}
