/*
 * Gives callers the KSerializer for AdditionalVerificationRule; each call returns the same
 * AdditionalVerificationRuleSerializer singleton instance.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdditionalVerificationRuleSerializers {
    @NotNull
    public final KSerializer<AdditionalVerificationRule> serializer() {
        return AdditionalVerificationRuleSerializer.INSTANCE;
    }
}
