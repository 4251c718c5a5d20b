/*
 * Supplies the serializer for the Telephone singleton, with suppression so the internal
 * ObjectSerializer of kotlinx.serialization can be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Supplies the serializer for the [CustomerInfoField.Telephone] object. */
internal object CustomerInfoFieldTelephoneSerializer : Function0<KSerializer<CustomerInfoField.Telephone>> {
    /**
     * Serial name must match Telephone's entry in CustomerInfoFieldCompanionSerializer; a new
     * instance is made per call.
     */
    override fun invoke(): KSerializer<CustomerInfoField.Telephone> = ObjectSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField.Telephone",
        CustomerInfoField.Telephone,
        emptyArray()
    )
}
