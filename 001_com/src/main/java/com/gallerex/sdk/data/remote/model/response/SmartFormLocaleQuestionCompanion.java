/*
 * Gives callers the KSerializer for SmartFormLocaleQuestion by forwarding every call to
 * SmartFormLocaleQuestion.Companion.serializer() without change.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormLocaleQuestionCompanion {
    @NotNull
    public final KSerializer<SmartFormLocaleQuestion> serializer() {
        return SmartFormLocaleQuestion.Companion.serializer();
    }
}
