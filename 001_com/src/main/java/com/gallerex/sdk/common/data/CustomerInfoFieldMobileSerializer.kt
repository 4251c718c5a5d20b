/*
 * Supplies the serializer for the Mobile singleton, with file-level suppression so
 * ObjectSerializer, internal to kotlinx.serialization, can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Supplies the serializer for the [CustomerInfoField.Mobile] object. */
internal object CustomerInfoFieldMobileSerializer : Function0<KSerializer<CustomerInfoField.Mobile>> {
    /**
     * Serial name must equal Mobile's entry in CustomerInfoFieldCompanionSerializer; each call
     * builds a new instance.
     */
    override fun invoke(): KSerializer<CustomerInfoField.Mobile> = ObjectSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField.Mobile",
        CustomerInfoField.Mobile,
        emptyArray()
    )
}
