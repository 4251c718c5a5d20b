/*
 * A serializer for DeleteDocumentResponse as a structure with one required string element,
 * statusCode. deserialize reads it either in sequential mode or by index lookup, marks its
 * presence in a one-bit mask, and raises a missing-field error when it is absent. serialize always
 * writes it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeleteDocumentResponseSerializer : GeneratedSerializer<DeleteDocumentResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.response.DeleteDocumentResponse",
        this,
        1
    ).also { d -> d.addElement("statusCode", isOptional = false) }

    /**
     * The single entry must line up with descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): DeleteDocumentResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var statusCode: String? = null
        // The sequential path is taken only when the format guarantees element order, so index 0
        // can be read directly.
        if (dec.decodeSequentially()) {
            statusCode = dec.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            var done = false
            while (!done) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException; if the
                // decoder reports index 0 twice, the later value overwrites the earlier one.
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        statusCode = dec.decodeStringElement(descriptor, 0)
                        seen = 1
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing statusCode raises a missing-field error, which keeps the statusCode!! below from
        // throwing a NullPointerException.
        if ((seen and 1) == 0) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return DeleteDocumentResponse(statusCode!!)
    }

    override fun serialize(encoder: Encoder, value: DeleteDocumentResponse) {
        val enc = encoder.beginStructure(descriptor)
        // statusCode is non-null, so it is written with no default check.
        enc.encodeStringElement(descriptor, 0, value.statusCode)
        enc.endStructure(descriptor)
    }
}
