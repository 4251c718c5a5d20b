/*
 * Converts SmartFormTranslations to and from any kotlinx.serialization format as two required
 * elements, formId and locales. The locales map is read and written with the serializer at index 1
 * of SmartFormTranslations.serializers, so both directions share it. Decoding accepts ordered or
 * indexed input and builds the object only after both values are read.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SmartFormTranslationsSerializer : GeneratedSerializer<SmartFormTranslations> {
    /**
     * Both elements are required, and indices 0 and 1 must match childSerializers and the when
     * branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.SmartFormTranslations", this, 2).apply {
            addElement("formId", false)
            addElement("locales", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // formId uses String.serializer() directly, and only locales takes its serializer from the
        // shared array.
        return arrayOf(String.serializer(), SmartFormTranslations.serializers[1])
    }

    override fun deserialize(decoder: Decoder): SmartFormTranslations {
        var formId: String? = null
        var locales: Map<String, SmartFormLocale>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SmartFormTranslations.serializers
        // In sequential mode both elements arrive in order and are read without an index lookup.
        if (compositeDecoder.decodeSequentially()) {
            formId = compositeDecoder.decodeStringElement(descriptor, 0)
            // The cast is unchecked; it relies on serializers[1] producing a map of locale key to
            // locale.
            locales = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], locales) as Map<String, SmartFormLocale>
        } else {
            var decodingComplete = false
            while (!decodingComplete) {
                // Elements are handled in whatever order the format reports them; an unexpected
                // index throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decodingComplete = true
                    0 -> formId = compositeDecoder.decodeStringElement(descriptor, 0)
                    1 -> locales = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], locales) as Map<String, SmartFormLocale>
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If either key never appeared, its !! throws NullPointerException; for example, input
        // holding only formId fails here.
        return SmartFormTranslations(formId!!, locales!!)
    }

    override fun serialize(encoder: Encoder, value: SmartFormTranslations) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = SmartFormTranslations.serializers
        // Both elements are always written because neither is optional.
        compositeEncoder.encodeStringElement(descriptor, 0, value.formId)
        compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1], value.locales)
        compositeEncoder.endStructure(descriptor)
    }
}
