/*
 * Converts ContextualDocumentTypeEntry to and from a kotlinx.serialization format by hand, with
 * seven nullable elements that the descriptor marks as optional. The descriptor fixes each key's
 * index, and childSerializers, deserialize and serialize all rely on those same indices, so
 * reordering one without the others would pair keys with the wrong serializer. Element 2,
 * nameLang, takes its serializer from the entry's fieldSerializers array, while the other elements
 * use the built-in String and Boolean serializers. Decoding leaves every missing key null, and
 * encoding drops null fields unless the encoder asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.response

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

object ContextualDocumentTypeEntrySerializer : GeneratedSerializer<ContextualDocumentTypeEntry> {
    /**
     * The 7 passed here is the element count and matches the seven addElement calls below. The
     * true flag marks each key optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry", this, 7).apply {
        addElement("name", true)
        addElement("englishName", true)
        addElement("nameLang", true)
        addElement("contextualLabel", true)
        addElement("canonicalType", true)
        addElement("hidden", true)
        addElement("unsupported", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 2 of the entry's fieldSerializers supplies the serializer for nameLang. Casting it
        // to KSerializer<Any> lets it be wrapped in nullable like the others.
        val fields = ContextualDocumentTypeEntry.fieldSerializers
        // The array order is the descriptor's element order: index 0 is name, and indices 5 and 6
        // are the two Boolean flags.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            (fields[2] as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ContextualDocumentTypeEntry {
        val descriptor = descriptor
        // beginStructure opens the object, and both decoding paths below must reach endStructure
        // with the same descriptor.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val fields = ContextualDocumentTypeEntry.fieldSerializers
        var name: String? = null
        var englishName: String? = null
        var nameLang: List<*>? = null
        var contextualLabel: String? = null
        var canonicalType: String? = null
        var hidden: Boolean? = null
        var unsupported: Boolean? = null
        // Bit i of bitMask0 marks element i as read
        var bitMask0 = 0
        // This path runs when the decoder reports that elements come strictly in index order. All
        // seven are then read in a row without calling decodeElementIndex.
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
            englishName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), englishName)
            // The result is cast to List<*>?, so whatever fields[2] decodes must be a list or this
            // cast throws.
            nameLang = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, fields[2], nameLang) as List<*>?
            contextualLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), contextualLabel)
            canonicalType = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), canonicalType)
            hidden = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), hidden)
            unsupported = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), unsupported)
            bitMask0 = bitMask0 or 0x7F
        } else {
            var done = false
            // In this path keys may arrive in any order. Each decodeElementIndex call names the
            // next key, and -1 ends the object.
            while (!done) {
                // An index outside 0..6 throws UnknownFieldException rather than being skipped.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        // If a key appears twice, the later value is assigned over the earlier
                        // one.
                        name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        englishName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), englishName)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        nameLang = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, fields[2], nameLang) as List<*>?
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        contextualLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), contextualLabel)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        canonicalType = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), canonicalType)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        hidden = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), hidden)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        unsupported = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), unsupported)
                        bitMask0 = bitMask0 or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs after either path, so the decoder has finished this object before the entry is
        // built.
        compositeDecoder.endStructure(descriptor)
        // An absent key and an explicit null both leave the field null.
        return ContextualDocumentTypeEntry(name, englishName, nameLang, contextualLabel, canonicalType, hidden, unsupported)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ContextualDocumentTypeEntry) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val fields = ContextualDocumentTypeEntry.fieldSerializers
        // A field is written when it is non-null or when shouldEncodeElementDefault returns true.
        // For example, an entry with only name set, sent to an encoder that does not force
        // defaults, produces just the name key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x0) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x1) || value.englishName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.englishName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x2) || value.nameLang != null) {
            // nameLang is encoded with the same fieldSerializers slot that decoding uses, so both
            // directions agree on its shape.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, fields[2] as KSerializer<Any>, value.nameLang)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x3) || value.contextualLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.contextualLabel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x4) || value.canonicalType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.canonicalType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x5) || value.hidden != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.hidden)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x6) || value.unsupported != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.unsupported)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
