/*
 * Supplies the serializer for the ExternalId singleton, with suppression so the internal
 * ObjectSerializer of kotlinx.serialization can be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Supplies the serializer for the [CustomerInfoField.ExternalId] object. */
internal object CustomerInfoFieldExternalIdSerializer : Function0<KSerializer<CustomerInfoField.ExternalId>> {
    /**
     * Serial name must match ExternalId's entry in CustomerInfoFieldCompanionSerializer; a new
     * instance is made per call.
     */
    override fun invoke(): KSerializer<CustomerInfoField.ExternalId> = ObjectSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField.ExternalId",
        CustomerInfoField.ExternalId,
        emptyArray()
    )
}
