/*
 * Supplies the serializer for the Email singleton, with file-level suppression so
 * ObjectSerializer, internal to kotlinx.serialization, can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Supplies the serializer for the [CustomerInfoField.Email] object. */
internal object CustomerInfoFieldEmailSerializer : Function0<KSerializer<CustomerInfoField.Email>> {
    /**
     * Serial name must equal Email's entry in CustomerInfoFieldCompanionSerializer; each call
     * builds a new instance.
     */
    override fun invoke(): KSerializer<CustomerInfoField.Email> = ObjectSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField.Email",
        CustomerInfoField.Email,
        emptyArray()
    )
}
