/*
 * Builds the kotlinx.serialization enum serializer for ComponentType and exposes it as a function
 * object; the file-level suppression lets it reach the library's internal factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Supplies the enum serializer for [ComponentType].
 */
object ComponentTypeSerializerFactory : () -> KSerializer<ComponentType> {

    /**
     * Create an EnumSerializer for [ComponentType].
     */
    override fun invoke(): KSerializer<ComponentType> {
        // Each constant is encoded by its position in values, which formats such as JSON map to
        // the constant's name.
        return createSimpleEnumSerializer(
            serialName = "com.gallerex.sdk.data.remote.model.response.ComponentType",
            values = ComponentType.values()
        )
    }
}
