/*
 * Serializer for LanguageContent with three elements: a required title and an optional message and
 * customTermsUrl. deserialize reads the elements either in one fixed sequence or by polling
 * element indexes. It records which elements it saw in a bit mask and passes that mask, with the
 * values, to the LanguageContent constructor. serialize always writes title and skips the optional
 * elements when they are null, unless the format asks for defaults. Element indexes 0–2 must stay
 * aligned across the descriptor, childSerializers, deserialize and serialize.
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object LanguageContentSerializer : GeneratedSerializer<LanguageContent> {
                /**
                 * The order of addElement calls fixes the indexes 0, 1 and 2 used below, and the
                 * boolean marks an element optional, so only title is required.
                 */
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.LanguageContent", this, 3).apply {
        addElement("title", false)
        addElement("message", true)
        addElement("customTermsUrl", true)
    }

                override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = LanguageContent.childSerializers()
        // Elements 0 and 1 reuse the serializers that LanguageContent provides, while elements 1
        // and 2 are wrapped as nullable to match their nullable properties.
        return arrayOf(childSerializers[0], (childSerializers[1] as KSerializer<Any>).nullable, String.serializer().nullable)
    }

                override fun deserialize(decoder: Decoder): LanguageContent {
        val decoder1 = decoder.beginStructure(descriptor)
        val childSerializers = LanguageContent.childSerializers()
        // bit mask of the elements that were read
        var index = 0
        var elementIndex = 0
        var title: List<Phrase>? = null
        var message: List<Phrase>? = null
        var customTermsUrl: String? = null
        // When the decoder reads elements strictly in order, all three are read once and the mask
        // is set to 7, that is 1|2|4.
        if (decoder1.decodeSequentially()) {
            title = decoder1.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<Phrase>>, title)
            message = decoder1.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<Phrase>>, message)
            customTermsUrl = decoder1.decodeNullableSerializableElement(descriptor, 2, String.serializer(), customTermsUrl)
            index = 7
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise indexes arrive in input order; for input holding only title and
                // customTermsUrl the mask becomes 1|4 = 5 and message stays null.
                elementIndex = decoder1.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    
                    0 -> {
                        title = decoder1.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<Phrase>>, title)
                        index = index or 1
                    }
                    
                    1 -> {
                        message = decoder1.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<Phrase>>, message)
                        index = index or 2
                    }
                    
                    2 -> {
                        customTermsUrl = decoder1.decodeNullableSerializableElement(descriptor, 2, String.serializer(), customTermsUrl)
                        index = index or 4
                    }
                    
                    else -> {
                        // Any index other than DECODE_DONE and 0–2, such as
                        // CompositeDecoder.UNKNOWN_NAME, aborts decoding.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }
        decoder1.endStructure(descriptor)
        // If title never arrived it is still null here, so the non-null cast throws instead of
        // building an object.
        return LanguageContent(index, title as List<Phrase>, message as List<Phrase>?, customTermsUrl as String?)
    }

                override fun serialize(encoder: Encoder, value: LanguageContent) {
        val encoder1 = encoder.beginStructure(descriptor)
        val childSerializers = LanguageContent.childSerializers()
        encoder1.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<Phrase>>, value.title)
        // Optional elements are written only when they are non-null, or when the format requests
        // defaults through shouldEncodeElementDefault.
        if (encoder1.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<Phrase>>, value.message)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 2) || value.customTermsUrl != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.customTermsUrl)
        }
        encoder1.endStructure(descriptor)
    }

}
