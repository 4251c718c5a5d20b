/*
 * Converts PersistenceConstants to and from any kotlinx.serialization format as a structure of
 * three optional nullable strings: type, country and classification. The descriptor fixes element
 * order at indices 0, 1 and 2, and both deserialize and serialize rely on those indices, so the
 * descriptor, childSerializers and both methods must stay in step. Reading fills local variables
 * that start as null, so a missing key leaves its property null. Writing skips null properties
 * unless the format asks to encode defaults.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PersistenceConstantsSerializer : GeneratedSerializer<PersistenceConstants> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.response.PersistenceConstants",
        this,
        3
    ).apply {
        // Passing true marks each element optional, so input without that key decodes instead of
        // failing as a missing field.
        addElement("type", true)
        addElement("country", true)
        addElement("classification", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PersistenceConstants {
        val descriptor = descriptor
        var type: String? = null
        var country: String? = null
        var classification: String? = null

        // Every beginStructure must be paired with the endStructure call below before the object
        // is returned.
        val composite = decoder.beginStructure(descriptor)

        // Sequential decoding: every element comes in declaration order, no index lookup needed
        if (composite.decodeSequentially()) {
            type = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
            country = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, country)
            classification = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, classification)
        } else {
            // Handles formats whose keys may come in any order. decodeElementIndex yields each
            // element's index as it is read until DECODE_DONE, and any index outside 0..2 throws.
            // If a key repeats, the assignment keeps the value decoded last.
            var finished = false
            while (!finished) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> type = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
                    1 -> country = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, country)
                    2 -> classification = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, classification)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        return PersistenceConstants(
            type = type,
            country = country,
            classification = classification
        )
    }

    override fun serialize(encoder: Encoder, value: PersistenceConstants) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // Example: with value.type == null and shouldEncodeElementDefault false, the type key is
        // left out entirely, and decoding that output still yields null because the element is
        // optional.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.country != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.country)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.classification != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.classification)
        }

        composite.endStructure(descriptor)
    }
}
