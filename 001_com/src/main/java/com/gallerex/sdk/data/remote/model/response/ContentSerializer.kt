/*
 * Converts Content to and from a structure holding one optional element, "en", whose value is a
 * nullable LanguageContent. The descriptor fixes that element's name at index 0, and
 * childSerializers, serialize and deserialize all address it by that index. Encoding opens a
 * structure, writes at most that one element and closes it. Decoding reads the element either in a
 * single sequential pass or by looping over the indices the decoder reports, then builds Content
 * from whatever "en" held.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for Content, whose only element is "en", encoded with LanguageContent.serializer().
 */
@OptIn(InternalSerializationApi::class)
object ContentSerializer : GeneratedSerializer<Content> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.Content", this, 1).apply {
    addElement("en", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LanguageContent.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, `value`: Content) {
        val `output`: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes "en" only when it is non-null or the encoder asks for default values, so
        // Content(en = null) normally encodes as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.en != null) output.encodeNullableSerializableElement(descriptor, 0, LanguageContent.serializer(), value.en)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Content {
        var en: com.gallerex.sdk.data.remote.model.response.LanguageContent? = null
        var readingElements: Boolean = true
        // Bit mask of the elements present in the input
        var seenMask: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            en = input.decodeNullableSerializableElement(descriptor, 0, LanguageContent.serializer(),
                en)
            seenMask = 1
        } else {
            while (readingElements) {
                var index: Int = input.decodeElementIndex(descriptor)
                when(index) {
                    DECODE_DONE -> readingElements = false
                    0 -> {
                        // A repeated "en" is decoded again with the earlier result passed as the
                        // previous value, and the returned value replaces it.
                        en = input.decodeNullableSerializableElement(descriptor, 0,
                            LanguageContent.serializer(), en)
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure so the decoder moves past its end; Content is built only after this
        // returns.
        input.endStructure(descriptor)
        return Content(en = en)
    }
}
