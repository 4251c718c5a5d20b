/*
 * Serializer for RawSection, with a required string name and an optional JsonElement called
 * fields. deserialize reads the two elements either sequentially or by index. serialize always
 * writes name and writes fields only when it is non-null or when defaults are requested. Because
 * fields goes through JsonElement.serializer(), its value can only be read or written by the Json
 * format.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
internal object RawSectionSerializer : GeneratedSerializer<RawSection> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.RawSection", this, 2).apply {
        addElement("name", false)
        addElement("fields", true)
    }

                override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor: index 0 is a plain String and index 1 is a nullable
        // JsonElement.
        return arrayOf(String.serializer(), JsonElement.serializer().nullable)
    }

                override fun deserialize(decoder: Decoder): RawSection {
        val decoder1 = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index = 0
        var name: String? = null
        var fields: JsonElement? = null
        var elementIndex = 0
        // In sequential mode both elements are read in order and the mask becomes 3, that is 1|2.
        if (decoder1.decodeSequentially()) {
            name = decoder1.decodeStringElement(descriptor, 0)
            fields = decoder1.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), fields)
            index = 3
        } else {
            var decoding = true
            while (decoding) {
                // Indexes follow the input; for input holding only name, the mask ends at 1 and
                // fields stays null.
                elementIndex = decoder1.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    
                    0 -> {
                        name = decoder1.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    
                    1 -> {
                        fields = decoder1.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), fields)
                        index = index or 2
                    }
                    
                    else -> {
                        // Indexes other than DECODE_DONE, 0 and 1, including UNKNOWN_NAME, stop
                        // decoding with UnknownFieldException.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }
        decoder1.endStructure(descriptor)
        // name is required, so input without it leaves name null and the non-null cast throws.
        return RawSection(name as String, fields)
    }

                override fun serialize(encoder: Encoder, value: RawSection) {
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeStringElement(descriptor, 0, value.name)
        // When fields is null and no default encoding is requested, the key is left out of the
        // output entirely.
        if (encoder1.shouldEncodeElementDefault(descriptor, 1) || value.fields != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), value.fields)
        }
        encoder1.endStructure(descriptor)
    }

}
