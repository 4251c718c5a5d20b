/*
 * Returns NfcDocumentStepGuidanceNavDataSerializer.INSTANCE as the kotlinx KSerializer for
 * NfcDocumentStepGuidanceNavData, creating nothing on each call.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanionSerializer4 {
    @NotNull
    public final KSerializer<NfcDocumentStepGuidanceNavData> serializer() {
        return NfcDocumentStepGuidanceNavDataSerializer.INSTANCE;
    }
}
