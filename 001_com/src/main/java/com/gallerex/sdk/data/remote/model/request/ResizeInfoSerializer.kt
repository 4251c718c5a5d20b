/*
 * Converts ResizeInfo to and from a three-element structure of Int values named width, height and
 * fileSize, using kotlinx.serialization's encoder and decoder. The descriptor fixes each name to
 * an index from 0 to 2, and both directions address elements by that index, so the order must
 * match the ResizeInfo constructor. Reading takes a direct in-order path when the format allows
 * it. Otherwise it accepts the elements in any order and rejects unknown or missing ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ResizeInfoSerializer : GeneratedSerializer<ResizeInfo> {
    /**
     * Indices follow the addElement order, and false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.request.ResizeInfo", this, 3) {
        init {
            addElement("width", false)
            addElement("height", false)
            addElement("fileSize", false)
        }
    }

    /**
     * One Int serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): ResizeInfo {
        val dec = decoder.beginStructure(descriptor)
        // decodeSequentially is true only for formats that promise every element in index order,
        // so this branch skips both the index loop and the presence check.
        return if (dec.decodeSequentially()) {
            val first = dec.decodeIntElement(descriptor, 0)
            val second = dec.decodeIntElement(descriptor, 1)
            val third = dec.decodeIntElement(descriptor, 2)
            dec.endStructure(descriptor)
            ResizeInfo(first, second, third)
        } else {
            var index = 0
            // bit n is set once element n has been read
            var seen = 0
            // Zero is only a placeholder, because the mask check after the loop throws before a
            // missing element's zero could reach ResizeInfo.
            var width = 0
            var height = 0
            var fileSize = 0
            var cont = true
            while (cont) {
                // Returns the index of the next element present in the input, or DECODE_DONE at
                // the end of the structure.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        width = dec.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        height = dec.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        fileSize = dec.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    // Ends the loop; any index the descriptor does not define falls through to
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the presence check. For example, input with only
            // width and height leaves seen at 3, and 3 and 7 gives 3, so the check throws for
            // fileSize.
            dec.endStructure(descriptor)
            // all three elements are required
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
            ResizeInfo(width, height, fileSize)
        }
    }

    /**
     * Writes all three elements every time, in index order, with no skipping of defaults.
     */
    override fun serialize(encoder: Encoder, value: ResizeInfo) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.width)
        enc.encodeIntElement(descriptor, 1, value.height)
        enc.encodeIntElement(descriptor, 2, value.fileSize)
        enc.endStructure(descriptor)
    }
}
