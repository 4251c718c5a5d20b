/*
 * Hands out the serializer held by DocumentKind and adds a lowercased constant-name property.
 */
package com.gallerex.sdk.data.remote.model

import kotlinx.serialization.KSerializer

internal object DocumentKindCompanion {
    fun serializer(): KSerializer<DocumentKind> = DocumentKind.lazySerializer.value
}

internal val DocumentKind.lowercaseName get() = name.lowercase()
