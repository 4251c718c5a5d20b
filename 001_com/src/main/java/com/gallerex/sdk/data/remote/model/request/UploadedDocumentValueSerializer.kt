/*
 * Converts a DocumentData to and from a seven-element structure in which id and type are required
 * and the other five elements are optional with defaults. The descriptor fixes each element's
 * index, and childSerializers, deserialize and serialize all use those same indices. Decoding
 * fills absent optional elements with an empty string, frontFile true or backFile false, and it
 * throws unless both id and type were read. Encoding always writes id and type, and it writes an
 * optional element only when the value differs from that default or the format asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UploadedDocumentValueSerializer : GeneratedSerializer<DocumentData> {
    /**
     * Indices 0 to 6 follow this order, and isOptional tells formats which keys may be absent from
     * the input.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.request.UploadedDocumentValue") {
            element("id", serialDescriptor<String>(), isOptional = false)
            element("type", serialDescriptor<String>(), isOptional = false)
            element("issuingCountry", serialDescriptor<String>(), isOptional = true)
            element("classification", serialDescriptor<String>(), isOptional = true)
            element("frontFile", serialDescriptor<Boolean>(), isOptional = true)
            element("backFile", serialDescriptor<Boolean>(), isOptional = true)
            element("documentNumber", serialDescriptor<String>(), isOptional = true)
        }

    /**
     * One serializer per descriptor element, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): DocumentData {
        return decoder.decodeStructure(descriptor) {
            // bits of the required fields (id, type) that were read
            var seen = 0
            var id: String? = null
            var type: String? = null
            // These starting values are the defaults for absent optional elements, and they must
            // match the comparisons in serialize, or omitted values would decode differently.
            var issuingCountry = ""
            var classification = ""
            var frontFile = true
            var backFile = false
            var documentNumber = ""

            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeStringElement(descriptor, 0)
                type = decodeStringElement(descriptor, 1)
                issuingCountry = decodeStringElement(descriptor, 2)
                classification = decodeStringElement(descriptor, 3)
                frontFile = decodeBooleanElement(descriptor, 4)
                backFile = decodeBooleanElement(descriptor, 5)
                documentNumber = decodeStringElement(descriptor, 6)
                // Sequential mode reads every element, so both required bits are set at once.
                seen = 3
            } else {
                while (true) {
                    // Keys may arrive in any order, a repeated key overwrites the earlier value,
                    // and an index outside 0 to 6 throws.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            type = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> issuingCountry = decodeStringElement(descriptor, 2)
                        3 -> classification = decodeStringElement(descriptor, 3)
                        4 -> frontFile = decodeBooleanElement(descriptor, 4)
                        5 -> backFile = decodeBooleanElement(descriptor, 5)
                        6 -> documentNumber = decodeStringElement(descriptor, 6)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Example: input carrying only type leaves seen at 2, and 2 and 3 is 2, so the
            // missing-field exception is thrown for id.
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

            // id and type are non-null here because the check above passed.
            DocumentData(
                id!!,
                type!!,
                issuingCountry,
                classification,
                frontFile,
                backFile,
                documentNumber
            )
        }
    }

    override fun serialize(encoder: Encoder, value: DocumentData) {
        encoder.encodeStructure(descriptor) {
            // Required elements are written unconditionally.
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.type)
            // Example: with issuingCountry empty and a format that skips defaults, this key is
            // left out, and decoding restores the empty string.
            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.issuingCountry != ""
            ) encodeStringElement(descriptor, 2, value.issuingCountry)
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.classification != ""
            ) encodeStringElement(descriptor, 3, value.classification)
            // frontFile defaults to true, so only false is written
            if (shouldEncodeElementDefault(descriptor, 4) || !value.frontFile) encodeBooleanElement(
                descriptor,
                4,
                value.frontFile
            )
            // backFile defaults to false, so only true is written unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 5) || value.backFile) encodeBooleanElement(
                descriptor,
                5,
                value.backFile
            )
            // With every optional value at its default, only id and type reach the output.
            if (shouldEncodeElementDefault(
                    descriptor,
                    6
                ) || value.documentNumber != ""
            ) encodeStringElement(descriptor, 6, value.documentNumber)
        }
    }
}
