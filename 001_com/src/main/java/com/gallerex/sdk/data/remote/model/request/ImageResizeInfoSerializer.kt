/*
 * Converts a ClientInfo to and from a two-element structure, resizedFrom and resizedTo, each
 * handled by ResizeInfoSerializer. The descriptor fixes the element indices 0 and 1, and
 * childSerializers, deserialize and serialize all address the elements by those same indices.
 * Decoding accepts either a sequential read or an index-driven loop, and it fails unless both
 * elements were seen. Encoding writes imageInfoRequest as element 0 and imageInfoResponse as
 * element 1.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImageResizeInfoSerializer : GeneratedSerializer<ClientInfo> {
    /**
     * Both elements are required, so any input lacking either key is rejected, and their order
     * here sets the indices used below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.request.ImageResizeInfo") {
            element("resizedFrom", ResizeInfoSerializer.descriptor, isOptional = false)
            element("resizedTo", ResizeInfoSerializer.descriptor, isOptional = false)
        }

    /**
     * One serializer per descriptor element, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResizeInfoSerializer, ResizeInfoSerializer)

    override fun deserialize(decoder: Decoder): ClientInfo {
        return decoder.decodeStructure(descriptor) {
            // bits of the fields that were read; both are required
            var seen = 0
            var resizedFrom: ResizeInfo? = null
            var resizedTo: ResizeInfo? = null

            if (decodeSequentially()) { // sequential decoding protocol
                resizedFrom = decodeSerializableElement(descriptor, 0, ResizeInfoSerializer)
                resizedTo = decodeSerializableElement(descriptor, 1, ResizeInfoSerializer)
                // Sequential mode reads every element in order, so both required bits are set at
                // once.
                seen = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // If the key repeats, it is decoded again with the earlier value
                            // passed in, and the later result is kept.
                            resizedFrom = decodeSerializableElement(descriptor, 0, ResizeInfoSerializer, resizedFrom)
                            seen = seen or 1
                        }
                        1 -> {
                            resizedTo = decodeSerializableElement(descriptor, 1, ResizeInfoSerializer, resizedTo)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Example: input with only resizedTo leaves seen at 2, and 2 and 3 is 2, so the
            // missing-field exception is thrown for resizedFrom.
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

            // The non-null assertions hold because the check above proved both elements were
            // assigned.
            ClientInfo(resizedFrom!!, resizedTo!!)
        }
    }

    /**
     * Both elements are written unconditionally, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: ClientInfo) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ResizeInfoSerializer, value.imageInfoRequest)
            encodeSerializableElement(descriptor, 1, ResizeInfoSerializer, value.imageInfoResponse)
        }
    }
}
