/*
 * Converts TaxNumberConfig to and from a structure of five optional elements: four nullable
 * strings and a nullable list of TaxNumberFormat. The descriptor fixes each element's name and
 * index, and childSerializers, serialize and deserialize all refer to elements by those same
 * indices. Serialize writes an element only when it carries a value or the encoder wants defaults.
 * Deserialize fills five local variables, either in one sequential pass or through an index loop
 * that records each arrival in a bit mask, and then builds the config from those variables.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TaxNumberConfigSerializer : GeneratedSerializer<TaxNumberConfig> {
    /**
     * The order of these addElement calls fixes the indices 0 to 4, and every other method uses
     * them by number, so adding or reordering an element means changing all the methods together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.TaxNumberConfig", this, 5).apply {
    addElement("contextualLabel", true)
    addElement("clientAttribute", true)
    addElement("shortClientAttribute", true)
    addElement("importance", true)
    addElement("formats", true)
    }

    /**
     * Returns one nullable serializer per index in descriptor order, with the four strings first.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 4 is the list of TaxNumberFormat entries, read with that model's own serializer.
        val formatsSerializer = ListSerializer(TaxNumberFormat.serializer())
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            formatsSerializer.nullable,
        )
    }

    override fun serialize(encoder: Encoder, `value`: TaxNumberConfig) {
        val `output`: CompositeEncoder = encoder.beginStructure(descriptor)
        // Built afresh here and again in deserialize; each copy must keep the same
        // list-of-TaxNumberFormat shape as index 4 in childSerializers.
        val formatsSerializer = ListSerializer(TaxNumberFormat.serializer())
        // Each element is written only when it is non-null or the encoder asks for defaults; for
        // example, a config with only formats set encodes just index 4 by default and leaves the
        // other four keys out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.contextualLabel != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.contextualLabel)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clientAttribute != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientAttribute)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.shortClientAttribute != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.shortClientAttribute)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.importance != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.importance)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.formats != null) output.encodeNullableSerializableElement(descriptor, 4, formatsSerializer, value.formats)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TaxNumberConfig {
        val formatsSerializer = ListSerializer(TaxNumberFormat.serializer())
        var contextualLabel: String? = null
        var clientAttribute: String? = null
        var shortClientAttribute: String? = null
        var importance: String? = null
        var formats: List<TaxNumberFormat>? = null
        var readingElements: Boolean = true
        // Bit mask of the elements present in the input
        var seenMask: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats supply all five elements in descriptor order, so each is read once by
        // its index without looping.
        if (input.decodeSequentially()) {
            contextualLabel = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
                contextualLabel)
            clientAttribute = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
                clientAttribute)
            shortClientAttribute = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
                shortClientAttribute)
            importance = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
                importance)
            formats = input.decodeNullableSerializableElement(descriptor, 4, formatsSerializer,
                formats)
            // 31 is 1 + 2 + 4 + 8 + 16, every bit set, because this path reads all five elements.
            seenMask = 31
        } else {
            // Each index sets bit 1 shl index; for input {"importance":"x","formats":[]} the
            // decoder yields 3, then 4, then DECODE_DONE, giving a mask of 8 or 16 = 24, while the
            // other three fields stay null.
            while (readingElements) {
                var index: Int = input.decodeElementIndex(descriptor)
                // Any index other than DECODE_DONE or 0 to 4 throws UnknownFieldException; a
                // repeated key is decoded again with its earlier value passed in, and the result
                // replaces it.
                when(index) {
                    DECODE_DONE -> readingElements = false
                    0 -> {
                        contextualLabel = input.decodeNullableSerializableElement(descriptor, 0,
                            String.serializer(), contextualLabel)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        clientAttribute = input.decodeNullableSerializableElement(descriptor, 1,
                            String.serializer(), clientAttribute)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        shortClientAttribute = input.decodeNullableSerializableElement(descriptor, 2,
                            String.serializer(), shortClientAttribute)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        importance = input.decodeNullableSerializableElement(descriptor, 3,
                            String.serializer(), importance)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        formats = input.decodeNullableSerializableElement(descriptor, 4,
                            formatsSerializer, formats)
                        seenMask = seenMask or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure so the decoder moves past its end before the config is built; a
        // failure here means no TaxNumberConfig is returned.
        input.endStructure(descriptor)
        // The mask records which fields came from the input; the constructor takes only the field
        // values.
        return TaxNumberConfig(contextualLabel = contextualLabel,
                clientAttribute = clientAttribute, shortClientAttribute = shortClientAttribute, importance =
        importance, formats = formats)
    }
}
