/*
 * Converts CreateVideoResponseApiModel to and from a kotlinx.serialization structure of five
 * required elements: id, clientId, uploadLink and language as strings, and challenges as a list of
 * ChallengeApiModel. deserialize collects each element into a nullable local and sets bit 1 shl
 * index for it. It then checks that all five bits are present before building the model. serialize
 * writes every element in index order. The indices in both methods and in childSerializers follow
 * the addElement order, so reordering or inserting an element means renumbering all of them and
 * widening the mask.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreateVideoResponseApiModelSerializer : GeneratedSerializer<CreateVideoResponseApiModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel", this, 5).apply {
        addElement("id", false)
        addElement("clientId", false)
        addElement("uploadLink", false)
        addElement("language", false)
        addElement("challenges", false)
    }

    /**
     * Element serializers in index order; the list entry delegates each item to
     * ChallengeApiModel's own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(), ListSerializer(ChallengeApiModel.serializer())
    )

    override fun deserialize(decoder: Decoder): CreateVideoResponseApiModel {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // Locals start as null, and the non-null assertions at construction hold only because the
        // bitmask check has proved that each one was read.
        var local4: List<ChallengeApiModel>? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                local0 = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeStringElement(descriptor, 2)
                bitMask0 = bitMask0 or 0x4
                local3 = decodeStringElement(descriptor, 3)
                bitMask0 = bitMask0 or 0x8
                // In sequential mode the list is read once, so no previous value is passed.
                local4 = decodeSerializableElement(descriptor, 4, ListSerializer(ChallengeApiModel.serializer()))
                bitMask0 = bitMask0 or 0x10
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            local0 = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            local3 = decodeStringElement(descriptor, 3)
                            bitMask0 = bitMask0 or 0x8
                        }
                        4 -> {
                            // Passing local4 hands over any list already read for this index,
                            // which a format may merge with a repeated element instead of
                            // replacing it.
                            local4 = decodeSerializableElement(descriptor, 4, ListSerializer(ChallengeApiModel.serializer()), local4)
                            bitMask0 = bitMask0 or 0x10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Every element is required: each read element sets its bit
        if (0x1F != (bitMask0 and 0x1F)) {
            // Example: a response without language leaves bit 0x8 clear, so bitMask0 is 0x17.
            // Since 0x17 and 0x1F is 0x17, not 0x1F, this call reports language as missing.
            throwMissingFieldException(bitMask0, 0x1F, descriptor)
        }
        return CreateVideoResponseApiModel(
            id = local0!!,
            clientId = local1!!,
            uploadLink = local2!!,
            language = local3!!,
            challenges = local4!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CreateVideoResponseApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.clientId)
            encodeStringElement(descriptor, 2, value.uploadLink)
            encodeStringElement(descriptor, 3, value.language)
            // challenges is written with the same list serializer used in deserialize and
            // childSerializers, so changing one without the others breaks round trips.
            encodeSerializableElement(descriptor, 4, ListSerializer(ChallengeApiModel.serializer()), value.challenges)
        }
    }
}
