/*
 * Reads and writes EIDFTNUrlResponseModel as an object with two required string keys, authorizeUrl
 * and state, at indices 0 and 1. Both deserialize and serialize go by those indices. Decoding
 * fills two nullable locals from either the sequential path or the indexed path, then unwraps them
 * when building the model. Encoding always writes both strings.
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

object EIDFTNUrlResponseModelSerializer : GeneratedSerializer<EIDFTNUrlResponseModel> {
    /**
     * false marks both keys as not optional, so the descriptor reports each one as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.EIDFTNUrlResponseModel", this, 2).apply {
        addElement("authorizeUrl", false)
        addElement("state", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): EIDFTNUrlResponseModel {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var authorizeUrl: String? = null
        var state: String? = null
        // Bit i of bitMask0 marks element i as read
        var bitMask0 = 0
        if (compositeDecoder.decodeSequentially()) {
            authorizeUrl = compositeDecoder.decodeStringElement(descriptor, 0)
            state = compositeDecoder.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x3
        } else {
            var done = false
            while (!done) {
                // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        authorizeUrl = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        state = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If either key never arrived, its local is still null and !! throws NullPointerException
        // here rather than a serialization error. If a key is repeated, the last value read is the
        // one kept.
        return EIDFTNUrlResponseModel(authorizeUrl!!, state!!)
    }

    override fun serialize(encoder: Encoder, value: EIDFTNUrlResponseModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both strings are written unconditionally and in index order, because the model holds no
        // nullable or defaulted fields.
        compositeEncoder.encodeStringElement(descriptor, 0x0, value.authorizeUrl)
        compositeEncoder.encodeStringElement(descriptor, 0x1, value.state)
        compositeEncoder.endStructure(descriptor)
    }
}
