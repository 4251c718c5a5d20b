/*
 * Converts FormLocaleFormTextDto to and from serialized form as two optional nullable strings,
 * title at index 0 and description at index 1. Decoding reads both in order when the decoder
 * allows it; otherwise it matches keys one by one and throws UnknownFieldException for any other
 * index. Either way the structure is closed before the object is built. Encoding leaves out each
 * null string unless the format asks for default values.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FormLocaleFormTextDtoSerializer : GeneratedSerializer<FormLocaleFormTextDto> {
    /**
     * Both elements are optional, so either key may be missing, and the matching property then
     * stays null.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormLocaleFormTextDto", this, 2) {
            init {
                addElement("title", isOptional = true)
                addElement("description", isOptional = true)
            }
        }

    /**
     * The order matches the addElement calls: two nullable String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): FormLocaleFormTextDto {
        var title: String? = null
        var description: String? = null
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        if (dec.decodeSequentially()) {
            title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
            description = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
        } else {
            // The loop continues while done is true and ends on DECODE_DONE; an empty object
            // leaves both strings null.
            var done = true
            while (done) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }
                    0 -> {
                        title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                    }
                    1 -> {
                        description = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return FormLocaleFormTextDto(title, description)
    }

    override fun serialize(encoder: Encoder, value: FormLocaleFormTextDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is checked on its own, so one can be written while the other is left out.
        // For example, title "Form" with a null description and defaults off gives
        // {"title":"Form"}.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }

        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        enc.endStructure(descriptor)
    }
}
