/*
 * Converts FormSectionResultRequest to and from a structure with the single element "questions"
 * through kotlinx.serialization. childSerializers takes that element's serializer from
 * FormSectionResultRequest.childSerializers, and both deserialize and serialize use it at index 0.
 * deserialize records in a bitmask whether the element was read and passes the mask with the
 * decoded map to the FormSectionResultRequest constructor.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FormSectionResultRequestSerializer :
        GeneratedSerializer<FormSectionResultRequest> {

    /**
     * The element is added with optional set to false, so the descriptor marks "questions" as
     * required.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.gallerex.sdk.data.remote.model.request.FormSectionResultRequest",
                            this,
                            1
                    )
                    .apply { addElement("questions", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FormSectionResultRequest.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): FormSectionResultRequest {
        val desc = descriptor
        // Bit 0 is set only once "questions" is read; if the input lacks it, the constructor gets
        // mask 0 and a null map.
        var bitMask0 = 0
        var decoded0: Map<*, *>? = null
        val dec = decoder.beginStructure(desc)
        val serializers = childSerializers()
        // When the decoder reads elements in declared order, element 0 is decoded once directly,
        // without asking for indices.
        if (dec.decodeSequentially()) {
            decoded0 = dec.decodeSerializableElement(desc, 0, serializers[0], decoded0) as Map<*, *>?
            bitMask0 = bitMask0 or (1 shl 0)
        } else {
            var endOfInput = false
            while (!endOfInput) {
                val idx = dec.decodeElementIndex(desc)
                // The loop ends on DECODE_DONE, and any index other than 0 throws
                // UnknownFieldException.
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> endOfInput = true
                    0 -> {
                        decoded0 = dec.decodeSerializableElement(desc, 0, serializers[0], decoded0) as Map<*, *>?
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(desc)

        return FormSectionResultRequest(
                bitMask0,
                decoded0,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FormSectionResultRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        val serializers = childSerializers()
        // The cast to KSerializer<Any?> lets value.questions be passed whatever type the child
        // serializer declares.
        output.encodeSerializableElement(desc, 0, serializers[0] as KSerializer<Any?>, value.questions)
        output.endStructure(desc)
    }
}
