/*
 * Converts UploadSelfiePhotoResponseApiModel to and from an eight-element structure in which every
 * element is required. Encoding writes each property at its descriptor index. Decoding fills local
 * variables either sequentially or by index and records in a bitmask which indices were seen. It
 * throws if any bit is missing before it builds the model. The descriptor, the seen bits and
 * childSerializers all use the same index order, so adding or reordering an element means changing
 * them together.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UploadSelfiePhotoResponseApiModelSerializer : GeneratedSerializer<UploadSelfiePhotoResponseApiModel> {
    /**
     * The element order here defines indices 0 to 7, which every other member uses, and no element
     * is marked optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.UploadSelfiePhotoResponseApiModel") {
        element<String>("id")
        element<String>("clientId")
        element<String>("downloadLink")
        element<String>("contentType")
        element<Boolean>("performLivenessCheck")
        element<Long>("size")
        element<String>("createdAt")
        element<String>("updatedAt")
    }

    /**
     * All eight elements are written unconditionally, since none has a default that could be
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: UploadSelfiePhotoResponseApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.clientId)
            encodeStringElement(descriptor, 2, value.downloadLink)
            encodeStringElement(descriptor, 3, value.contentType)
            encodeBooleanElement(descriptor, 4, value.performLivenessCheck)
            encodeLongElement(descriptor, 5, value.size)
            encodeStringElement(descriptor, 6, value.createdAt)
            encodeStringElement(descriptor, 7, value.updatedAt)
        }
    }

    override fun deserialize(decoder: Decoder): UploadSelfiePhotoResponseApiModel {
        // Every initial value is overwritten before the model is built, because an element left
        // unset keeps its seen bit clear and the check below throws.
        var id: String = ""
        var clientId: String = ""
        var downloadLink: String = ""
        var contentType: String = ""
        var performLivenessCheck: Boolean = false
        var size: Long = 0
        var createdAt: String = ""
        var updatedAt: String = ""
        // Bit n of seen records that element n was decoded, so the eight bits from 1 through 0x80
        // sum to 255 when all are present.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder guarantees all elements in order, so each is read
            // once and seen is set to 255 without setting per-element bits.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                clientId = decodeStringElement(descriptor, 1)
                downloadLink = decodeStringElement(descriptor, 2)
                contentType = decodeStringElement(descriptor, 3)
                performLivenessCheck = decodeBooleanElement(descriptor, 4)
                size = decodeLongElement(descriptor, 5)
                createdAt = decodeStringElement(descriptor, 6)
                updatedAt = decodeStringElement(descriptor, 7)
                seen = 255
            } else {
                // Keys may arrive in any order. Each case stores its value and sets its own bit,
                // and a repeated key overwrites the earlier value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> { id = decodeStringElement(descriptor, 0); seen = seen or 1 }
                        1 -> { clientId = decodeStringElement(descriptor, 1); seen = seen or 2 }
                        2 -> { downloadLink = decodeStringElement(descriptor, 2); seen = seen or 4 }
                        3 -> { contentType = decodeStringElement(descriptor, 3); seen = seen or 8 }
                        4 -> { performLivenessCheck = decodeBooleanElement(descriptor, 4); seen = seen or 0x10 }
                        5 -> { size = decodeLongElement(descriptor, 5); seen = seen or 0x20 }
                        6 -> { createdAt = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                        7 -> { updatedAt = decodeStringElement(descriptor, 7); seen = seen or 0x80 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // every element is required
        if ((seen and 0xff) != 255) {
            // For example, input that lacks updatedAt leaves seen at 0x7f, which is 127 rather
            // than 255, so throwMissingFieldException reports the element whose bit is clear.
            throwMissingFieldException(seen, 255, descriptor)
        }
        return UploadSelfiePhotoResponseApiModel(
            id = id,
            clientId = clientId,
            downloadLink = downloadLink,
            contentType = contentType,
            performLivenessCheck = performLivenessCheck,
            size = size,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    /**
     * Serializers are listed in descriptor index order and are non-nullable to match the required
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }
}
