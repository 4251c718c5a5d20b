/*
 * Supplies the serializer for the JoinedDate singleton, with suppression so the internal
 * ObjectSerializer of kotlinx.serialization can be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Supplies the serializer for the [CustomerInfoField.JoinedDate] object. */
internal object CustomerInfoFieldJoinedDateSerializer : Function0<KSerializer<CustomerInfoField.JoinedDate>> {
    /**
     * Serial name must match JoinedDate's entry in CustomerInfoFieldCompanionSerializer; a new
     * instance is made per call.
     */
    override fun invoke(): KSerializer<CustomerInfoField.JoinedDate> = ObjectSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField.JoinedDate",
        CustomerInfoField.JoinedDate,
        emptyArray()
    )
}
