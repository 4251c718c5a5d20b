/*
 * Serializes UploadDocumentResponseApiModel as a structure of eight required elements: seven
 * strings and the Long size at index 5. deserialize collects the elements into locals, marks each
 * one in a bit mask, and constructs the model only once all eight bits are set. serialize writes
 * all eight in index order. The indices must match across the descriptor, childSerializers, both
 * methods and the model's constructor order, or values land in the wrong fields.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UploadDocumentResponseApiModelSerializer : GeneratedSerializer<UploadDocumentResponseApiModel> {
    /**
     * Every element is required and non-null, so no key may be omitted or sent as null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.UploadDocumentResponseApiModel") {
        element("id", String.serializer().descriptor, isOptional = false)
        element("fileName", String.serializer().descriptor, isOptional = false)
        element("documentSide", String.serializer().descriptor, isOptional = false)
        element("downloadLink", String.serializer().descriptor, isOptional = false)
        element("contentType", String.serializer().descriptor, isOptional = false)
        // size is the only non-string element, and it uses the Long primitive calls in both
        // directions.
        element("size", Long.serializer().descriptor, isOptional = false)
        element("createdAt", String.serializer().descriptor, isOptional = false)
        element("updatedAt", String.serializer().descriptor, isOptional = false)
    }

    /**
     * Same order as the descriptor; index 5 is the Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): UploadDocumentResponseApiModel {
        var id: String? = null
        var fileName: String? = null
        var documentSide: String? = null
        var downloadLink: String? = null
        var contentType: String? = null
        // A Long cannot start as null, so 0 is a placeholder; the mask check below rejects input
        // where size was never read.
        var size: Long = 0
        var createdAt: String? = null
        var updatedAt: String? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        val dec = decoder.beginStructure(descriptor)
        // A true result means the format supplies all eight elements in index order, so each one
        // is read directly.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            fileName = dec.decodeStringElement(descriptor, 1)
            documentSide = dec.decodeStringElement(descriptor, 2)
            downloadLink = dec.decodeStringElement(descriptor, 3)
            contentType = dec.decodeStringElement(descriptor, 4)
            size = dec.decodeLongElement(descriptor, 5)
            createdAt = dec.decodeStringElement(descriptor, 6)
            updatedAt = dec.decodeStringElement(descriptor, 7)
            // 255 is 0xFF, which sets all eight bits and marks every element as seen.
            seen = 255
        } else {
            // Elements may come in any order; each index sets its own bit, 1 shl index. For
            // example, contentType at index 4 sets 0x10.
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = dec.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        fileName = dec.decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }
                    2 -> {
                        documentSide = dec.decodeStringElement(descriptor, i)
                        seen = seen or 4
                    }
                    3 -> {
                        downloadLink = dec.decodeStringElement(descriptor, i)
                        seen = seen or 8
                    }
                    4 -> {
                        contentType = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x10
                    }
                    5 -> {
                        size = dec.decodeLongElement(descriptor, i)
                        seen = seen or 0x20
                    }
                    6 -> {
                        createdAt = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x40
                    }
                    7 -> {
                        updatedAt = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x80
                    }
                    // Reached when the input has no further keys; anything not seen is caught by
                    // the mask check after endStructure.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input missing only size gives seen 0xDF (223); 223 and 255 is not 255, so a
        // missing-field exception names size.
        if ((seen and 255) != 255) {
            throwMissingFieldException(seen, 255, descriptor)
        }
        // Each string is non-null after the mask check because decodeStringElement returns String,
        // so the !! calls below cannot throw.
        val tmpId = id
        val tmpFileName = fileName
        val tmpDocumentSide = documentSide
        val tmpDownloadLink = downloadLink
        val tmpContentType = contentType
        val tmpCreatedAt = createdAt
        val tmpUpdatedAt = updatedAt
        return UploadDocumentResponseApiModel(
            tmpId!!,
            tmpFileName!!,
            tmpDocumentSide!!,
            tmpDownloadLink!!,
            tmpContentType!!,
            size,
            tmpCreatedAt!!,
            tmpUpdatedAt!!)
    }

    /**
     * All eight elements are written unconditionally, matching the required descriptor, so the
     * output always decodes back through deserialize.
     */
    override fun serialize(encoder: Encoder, value: UploadDocumentResponseApiModel) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.fileName)
        enc.encodeStringElement(descriptor, 2, value.documentSide)
        enc.encodeStringElement(descriptor, 3, value.downloadLink)
        enc.encodeStringElement(descriptor, 4, value.contentType)
        enc.encodeLongElement(descriptor, 5, value.size)
        enc.encodeStringElement(descriptor, 6, value.createdAt)
        enc.encodeStringElement(descriptor, 7, value.updatedAt)
        enc.endStructure(descriptor)
    }
}
