/*
 * Converts AdditionalVerificationRule to and from any kotlinx.serialization format as two required
 * strings: type at index 0 and mode at index 1. The descriptor declares the elements, and
 * childSerializers gives their types in the same index order. deserialize reads the elements into
 * locals and records each one in a bitmask. serialize writes both back in index order. The index
 * each method uses must match the position given by addElement.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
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
object AdditionalVerificationRuleSerializer : GeneratedSerializer<AdditionalVerificationRule> {
    /**
     * The third argument is the element count. The false flag marks each element as not optional,
     * which the bitmask check in deserialize enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.AdditionalVerificationRule", this, 2).apply {
        addElement("type", false)
        addElement("mode", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): AdditionalVerificationRule {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        decoder.decodeStructure(descriptor) {
            // Sequential decoding applies when the format promises every element in declared
            // order, so both are read without asking for indices. Otherwise indices may arrive in
            // any order, and the loop runs until DECODE_DONE.
            if (decodeSequentially()) {
                local0 = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 0x2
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
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Every element is required: each read element sets its bit
        if (0x3 != (bitMask0 and 0x3)) {
            // Example: input with only type sets bitMask0 to 0x1, and 0x1 and 0x3 is 0x1, not 0x3,
            // so this throws and reports mode as missing.
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }
        return AdditionalVerificationRule(
            type = local0!!,
            mode = local1!!,
        )
    }

    override fun serialize(encoder: Encoder, value: AdditionalVerificationRule) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.mode)
        }
    }
}
