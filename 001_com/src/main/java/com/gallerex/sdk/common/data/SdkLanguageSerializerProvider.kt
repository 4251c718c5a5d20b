/*
 * Builds the serializer for the SdkLanguage enum from its constants; the file-level suppressions
 * permit calling the library-internal createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

internal object SdkLanguageSerializerProvider : () -> KSerializer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        createSimpleEnumSerializer("com.gallerex.sdk.common.data.SdkLanguage", SdkLanguage.values()) as KSerializer<Any>
}
