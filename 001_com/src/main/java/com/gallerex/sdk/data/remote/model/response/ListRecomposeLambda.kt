/*
 * Serializes MapToDto as a structure with two optional nullable strings, field at index 0 and path
 * at index 1. Both deserialize and serialize open the structure, handle each element by its index,
 * and then close it. The indices here must agree with the descriptor and with MapToDto's
 * constructor order.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The `KSerializer` for the [MapToDto] class.
 * Both elements are optional and are only written when set or when the format encodes defaults.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ListRecomposeLambda : GeneratedSerializer<MapToDto> {
    /**
     * Both elements are optional, so input that lacks either key still decodes, and the missing
     * value stays null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.MapToDto") {
        element("field", String.serializer().nullable.descriptor, isOptional = true)
        element("path", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Lists the element serializers in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                String.serializer().nullable,
                String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): MapToDto {
        var field: String? = null
        var path: String? = null
        val dec = decoder.beginStructure(descriptor)
        // A format that returns true promises every element in index order, so both elements are
        // read directly without asking for indices.
        if (dec.decodeSequentially()) {
            field = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field)
            path = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), path)
        } else {
            // Otherwise elements may arrive in any order or may be missing; each index is decoded
            // as it comes, and an index other than 0 or 1 throws.
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        field = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), field)
                    }
                    1 -> {
                        path = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), path)
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return MapToDto(field, path)
    }

    override fun serialize(encoder: Encoder, value: MapToDto) {
        val enc = encoder.beginStructure(descriptor)
        // A null value is skipped unless the format asks for defaults. For example, field = "a"
        // with path = null writes only field when defaults are off.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.field != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.field)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.path != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.path)
        }
        enc.endStructure(descriptor)
    }
}
