/*
 * Serializes TaxNumberFormat as an object with two optional, nullable string keys, regex and
 * example. Decoding starts both as null and fills in whichever keys appear, so an empty object
 * yields TaxNumberFormat(null, null). Encoding skips a null key unless the encoder requests
 * defaults. Index 0 is regex and index 1 is example, in the descriptor, in childSerializers and in
 * both methods.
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

object TaxNumberFormatSerializer : GeneratedSerializer<TaxNumberFormat> {
    /**
     * true makes each key optional, so the input may omit either one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.TaxNumberFormat", this, 2).apply {
        addElement("regex", true)
        addElement("example", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer is wrapped twice, and nullable lets each element carry an explicit
        // null.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TaxNumberFormat {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var regex: String? = null
        var example: String? = null
        // Bit i of bitMask0 marks element i as read
        var bitMask0 = 0
        // In sequential mode both keys are read in index order, with no index lookups.
        if (compositeDecoder.decodeSequentially()) {
            regex = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
            example = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), example)
            bitMask0 = bitMask0 or 0x3
        } else {
            var done = false
            while (!done) {
                // Unknown indices throw UnknownFieldException, and -1 means every key present in
                // the input has been read.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        regex = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        example = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), example)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An absent key and an explicit null both leave their argument null, so no missing-field
        // check is done here.
        return TaxNumberFormat(regex, example)
    }

    override fun serialize(encoder: Encoder, value: TaxNumberFormat) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For example, TaxNumberFormat(regex = "x", example = null) writes only regex. If
        // shouldEncodeElementDefault returns true, example is also written, as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x0) || value.regex != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.regex)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0x1) || value.example != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.example)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
