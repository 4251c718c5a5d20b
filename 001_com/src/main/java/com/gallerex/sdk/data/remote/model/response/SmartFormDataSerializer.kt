/*
 * Converts SmartFormData to and from a kotlinx.serialization structure of five required elements:
 * smartFormId, title and description as strings, numberOfSections as an Int, and sections as a
 * list of SectionItem. deserialize reads elements either in declared order or in whatever order
 * the decoder reports, and sets bit 1 shl index for each one. It refuses to build the model unless
 * all five bits are set. serialize writes all five elements in index order. The indices, the mask
 * 0x1F and the childSerializers order all follow the addElement order and must change together.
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
object SmartFormDataSerializer : GeneratedSerializer<SmartFormData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.SmartFormData", this, 5).apply {
        addElement("smartFormId", false)
        addElement("title", false)
        addElement("description", false)
        addElement("numberOfSections", false)
        addElement("sections", false)
    }

    /**
     * numberOfSections uses the Int serializer, so the element calls below read and write it as a
     * primitive Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), Int.serializer(), ListSerializer(SectionItem.serializer())
    )

    override fun deserialize(decoder: Decoder): SmartFormData {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        // The Int local starts at 0 rather than null. The bitmask check, not nullness, proves that
        // it was actually read, so this 0 never reaches the model.
        var local3 = 0
        var local4: List<SectionItem>? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                local0 = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeStringElement(descriptor, 2)
                bitMask0 = bitMask0 or 0x4
                local3 = decodeIntElement(descriptor, 3)
                bitMask0 = bitMask0 or 0x8
                local4 = decodeSerializableElement(descriptor, 4, ListSerializer(SectionItem.serializer()))
                bitMask0 = bitMask0 or 0x10
            } else {
                while (true) {
                    // Each index names a descriptor element, and any index outside 0 to 4 fails
                    // decoding with UnknownFieldException.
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
                            local3 = decodeIntElement(descriptor, 3)
                            bitMask0 = bitMask0 or 0x8
                        }
                        4 -> {
                            // local4 is passed as the previous value, so a repeated sections
                            // element can build on the list read before.
                            local4 = decodeSerializableElement(descriptor, 4, ListSerializer(SectionItem.serializer()), local4)
                            bitMask0 = bitMask0 or 0x10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Every element is required: each read element sets its bit
        if (0x1F != (bitMask0 and 0x1F)) {
            // Example: input lacking numberOfSections yields 0x17, and masking with 0x1F gives
            // 0x17. This throws and names numberOfSections instead of letting the 0 default
            // through.
            throwMissingFieldException(bitMask0, 0x1F, descriptor)
        }
        return SmartFormData(
            smartFormId = local0!!,
            title = local1!!,
            description = local2!!,
            numberOfSections = local3,
            sections = local4!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SmartFormData) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.smartFormId)
            encodeStringElement(descriptor, 1, value.title)
            encodeStringElement(descriptor, 2, value.description)
            // numberOfSections is written as read and is not recomputed from sections.
            encodeIntElement(descriptor, 3, value.numberOfSections)
            encodeSerializableElement(descriptor, 4, ListSerializer(SectionItem.serializer()), value.sections)
        }
    }
}
