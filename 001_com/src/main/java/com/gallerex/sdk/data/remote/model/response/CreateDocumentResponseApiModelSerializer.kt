/*
 * Converts CreateDocumentResponseApiModel to and from a structure of seven elements. All seven
 * must be present, though issuingCountry may hold null. serialize writes every element in
 * descriptor order, including a null issuingCountry. deserialize collects values into nullable
 * locals and marks each index it reads in a bitmask, then builds the model only when every bit is
 * set. Indices 0 to 6 are shared by the descriptor, both methods and the mask bits, so reordering
 * one means reordering all.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CreateDocumentResponseApiModelSerializer : KSerializer<CreateDocumentResponseApiModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(CreateDocumentResponseApiModel::class.qualifiedName!!) {
        // No element is marked optional, which is why the decoder must see every key.
        element("id", String.serializer().descriptor)
        element("clientId", String.serializer().descriptor)
        element("type", String.serializer().descriptor)
        element("classification", String.serializer().descriptor)
        element("issuingCountry", String.serializer().nullable.descriptor)
        element("createdAt", String.serializer().descriptor)
        element("updatedAt", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: CreateDocumentResponseApiModel) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.clientId)
        encodeStringElement(descriptor, 2, value.type)
        encodeStringElement(descriptor, 3, value.classification)
        // This is written even when null, so the output always carries the issuingCountry key.
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.issuingCountry)
        encodeStringElement(descriptor, 5, value.createdAt)
        encodeStringElement(descriptor, 6, value.updatedAt)
    }

    override fun deserialize(decoder: Decoder): CreateDocumentResponseApiModel = decoder.decodeStructure(descriptor) {
        var id: String? = null
        var clientId: String? = null
        var type: String? = null
        var classification: String? = null
        var issuingCountry: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // One bit per element index that has been read
        var seen = 0

        // In sequential mode all seven elements are read in fixed order, so the mask is set
        // straight to 127 (bits 0 to 6, binary 1111111).
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            clientId = decodeStringElement(descriptor, 1)
            type = decodeStringElement(descriptor, 2)
            classification = decodeStringElement(descriptor, 3)
            issuingCountry = decodeNullableSerializableElement(descriptor, 4, String.serializer(), issuingCountry)
            createdAt = decodeStringElement(descriptor, 5)
            updatedAt = decodeStringElement(descriptor, 6)
            seen = 127
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        // Index i sets bit 1 shl i: 1 for id, then 2, 4, 8, 0x10 and 0x20, up to
                        // 0x40 for updatedAt.
                        seen = seen or 1
                    }
                    1 -> {
                        clientId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        type = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        classification = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        issuingCountry = decodeNullableSerializableElement(descriptor, 4, String.serializer(), issuingCountry)
                        // The bit is set even when the decoded value is null, so an explicit null
                        // passes the completeness check but a missing key does not.
                        seen = seen or 0x10
                    }
                    5 -> {
                        createdAt = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        updatedAt = decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All seven elements are required
        if (seen != 127) {
            // Example: if only clientId (bit 1) and updatedAt (bit 6) never arrived, seen is 127 −
            // 2 − 64 = 61. The filter then keeps indices 1 and 6, which are reported as
            // ["clientId", "updatedAt"].
            val missing = (0 until 7)
                .filter { seen and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }

        // These `!!` cannot fail, because the mask check above proves that each non-null local was
        // assigned from decodeStringElement.
        CreateDocumentResponseApiModel(
            id = id!!,
            clientId = clientId!!,
            type = type!!,
            classification = classification!!,
            issuingCountry = issuingCountry,
            createdAt = createdAt!!,
            updatedAt = updatedAt!!
        )
    }
}
