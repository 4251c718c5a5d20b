/*
 * Converts MrzDto to and from a kotlinx.serialization structure with one optional nullable string,
 * line1. deserialize records in a bitmask whether line1 was read. serialize skips line1 when it is
 * null, unless the format asks for defaults to be written.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MrzDtoSerializer : GeneratedSerializer<MrzDto> {
    /**
     * The true flag marks line1 as optional, so input without it decodes instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.MrzDto", this, 1).apply {
        addElement("line1", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    /**
     * No missing-field check is needed, since the result is a valid MrzDto whether or not line1
     * appeared.
     */
    override fun deserialize(decoder: Decoder): MrzDto {
        var bitMask0 = 0
        var local0: String? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // The nullable decode accepts an explicit null as well as a string.
                local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                bitMask0 = bitMask0 or 0x1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // line1 is optional and falls back to null when absent
        return MrzDto(
            line1 = if (bitMask0 == 0x1) local0 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: MrzDto) {
        encoder.encodeStructure(descriptor) {
            // Example: with line1 null and default encoding off, the element is omitted, and
            // decoding that output yields null again. A non-null line1 is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.line1 != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.line1)
            }
        }
    }
}
