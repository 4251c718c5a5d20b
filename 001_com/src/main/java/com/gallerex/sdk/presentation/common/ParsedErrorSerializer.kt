/*
 * Reads and writes ParsedError as a structure of two strings, "type" at index 0 and "message" at
 * index 1. serialize writes both in that order. deserialize reads them in order when the decoder
 * allows sequential decoding. Otherwise it loops over element indices and sets a bit in a mask for
 * each field it finds, then throws if either field is missing.
 */
package com.gallerex.sdk.presentation.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ParsedErrorSerializer : GeneratedSerializer<ParsedError> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.presentation.common.ParsedError", this, 2).apply {
            // Both elements are non-optional, so a missing field fails even though the data class
            // declares defaults.
            addElement("type", isOptional = false)
            addElement("message", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ParsedError {
        val d: CompositeDecoder = decoder.beginStructure(descriptor)
        val type: String?
        val message: String?
        val seen: Int

        if (d.decodeSequentially()) {
            type = d.decodeStringElement(descriptor, 0)
            message = d.decodeStringElement(descriptor, 1)
            // Sequential mode reads both elements, so both bits are set: 1 or 2 equals 3.
            seen = 3
        } else {
            var present = true
            var localType: String? = null
            var localMessage: String? = null
            var localSeen = 0
            while (present) {
                // -1 signals the end of the structure. Any index other than 0 or 1 throws
                // UnknownFieldException. If a field repeats, the later value overwrites the
                // earlier one.
                when (val index = d.decodeElementIndex(descriptor)) {
                    -1 -> present = false
                    0 -> {
                        localType = d.decodeStringElement(descriptor, 0)
                        localSeen = localSeen or 1
                    }
                    1 -> {
                        localMessage = d.decodeStringElement(descriptor, 1)
                        localSeen = localSeen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            type = localType
            message = localMessage
            seen = localSeen
        }

        d.endStructure(descriptor)

        // Both fields are required: bit 0 marks "type", bit 1 marks "message"
        if ((seen and 3) != 3) {
            // For example, if only "message" is present, seen is 2, and 2 and 3 gives 2, not 3, so
            // this throws and names the missing field.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The !! cannot fail here: the mask check above guarantees that both values were assigned.
        return ParsedError(type!!, message!!)
    }

    override fun serialize(encoder: Encoder, value: ParsedError) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.type)
        e.encodeStringElement(descriptor, 1, value.message)
        e.endStructure(descriptor)
    }
}
