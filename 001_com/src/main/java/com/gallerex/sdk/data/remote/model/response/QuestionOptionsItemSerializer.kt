/*
 * Maps QuestionOptionsItem to and from a serialized object with two required string keys, value
 * and label, at indices 0 and 1. deserialize collects them into nullable locals through either the
 * in-order path or the indexed path, then builds the item. serialize writes both strings back. The
 * element order must stay the same in the descriptor, in childSerializers and in both methods.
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

object QuestionOptionsItemSerializer : GeneratedSerializer<QuestionOptionsItem> {
    /**
     * Neither key is optional, and each holds a plain non-null String.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem", this, 2).apply {
        addElement("value", false)
        addElement("label", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): QuestionOptionsItem {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: String? = null
        var label: String? = null
        // Bit i of bitMask0 marks element i as read
        var bitMask0 = 0
        if (compositeDecoder.decodeSequentially()) {
            value = compositeDecoder.decodeStringElement(descriptor, 0)
            label = compositeDecoder.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x3
        } else {
            var done = false
            while (!done) {
                // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        value = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        label = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A key missing from the input leaves its local null, and the cast to String then throws
        // instead of returning an item.
        return QuestionOptionsItem(value as String, label as String)
    }

    override fun serialize(encoder: Encoder, value: QuestionOptionsItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val output = compositeEncoder
        // The two writes share one line but still run in index order, value then label. output is
        // only another name for compositeEncoder.
        output.encodeStringElement(descriptor, 0, value.value); output.encodeStringElement(descriptor, 1, value.label)
        compositeEncoder.endStructure(descriptor)
    }
}
