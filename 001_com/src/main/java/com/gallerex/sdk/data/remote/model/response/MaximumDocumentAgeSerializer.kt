/*
 * Converts MaximumDocumentAge to and from a two-element structure of a nullable units string and a
 * nullable integer value, both optional. The descriptor fixes the element order, index 0 for units
 * and 1 for value. Serialize, deserialize and childSerializers all rely on those same indices, so
 * a new element must be added in all four places at matching positions. Elements absent from the
 * input simply stay null on decoding.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MaximumDocumentAgeSerializer : GeneratedSerializer<MaximumDocumentAge> {
    /**
     * The serial name is the fully qualified class name, and isOptional lets either key be missing
     * from the input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.MaximumDocumentAge") {
        element<String?>("units", isOptional = true)
        element<Int?>("value", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: MaximumDocumentAge) {
        encoder.encodeStructure(descriptor) {
            // null is the default, so it is only written when defaults are requested
            if (shouldEncodeElementDefault(descriptor, 0) || value.units != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.units)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.value)
            }
        }
    }

    /**
     * Both locals start at null, so any element the input omits yields null in the result.
     */
    override fun deserialize(decoder: Decoder): MaximumDocumentAge {
        var units: String? = null
        var value: Int? = null
        decoder.decodeStructure(descriptor) {
            // When the decoder promises every element in index order, both are read directly
            // without asking for indices.
            if (decodeSequentially()) {
                units = decodeNullableSerializableElement(descriptor, 0, String.serializer(), units)
                value = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), value)
            } else {
                // Otherwise indices arrive in input order until DECODE_DONE, and an index other
                // than 0 or 1 raises UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> units = decodeNullableSerializableElement(descriptor, 0, String.serializer(), units)
                        1 -> value = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), value)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        return MaximumDocumentAge(
            units = units,
            value = value
        )
    }

    /**
     * Element serializers are listed in descriptor index order, and each is nullable to match the
     * String? and Int? elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }
}
