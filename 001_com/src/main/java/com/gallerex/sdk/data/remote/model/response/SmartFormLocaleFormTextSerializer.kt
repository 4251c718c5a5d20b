/*
 * Reads and writes SmartFormLocaleFormText as a two-element structure of optional nullable
 * strings, with title at index 0 and description at index 1. deserialize starts both as null and
 * fills whichever keys arrive, either in fixed order or by index lookup, and rejects any index
 * beyond 1. serialize omits a null field unless the format requests defaults. A round trip of a
 * text with no description therefore yields a text whose description is again null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SmartFormLocaleFormTextSerializer : GeneratedSerializer<SmartFormLocaleFormText> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.response.SmartFormLocaleFormText",
        this,
        2
    ).apply {
        // The optional flags let input lacking title or description decode to null instead of
        // raising a missing-field error.
        addElement("title", true)
        addElement("description", true)
    }

    /**
     * The order of these serializers matches element indices 0 and 1 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SmartFormLocaleFormText {
        val descriptor = this.descriptor
        var title: String? = null
        var description: String? = null

        val composite = decoder.beginStructure(descriptor)
        // Sequential decoding: every element comes in declaration order, no index lookup needed
        if (composite.decodeSequentially()) {
            title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
            description = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
        } else {
            var finished = false
            // Loops until DECODE_DONE; if a key appears twice, the assignment keeps the value
            // decoded last.
            while (!finished) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    1 -> description = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        return SmartFormLocaleFormText(title = title, description = description)
    }

    override fun serialize(encoder: Encoder, value: SmartFormLocaleFormText) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written when non-null or when the format's default-encoding setting requires it; a null
        // with defaults off leaves the key out.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.description)
        }
        composite.endStructure(descriptor)
    }
}
