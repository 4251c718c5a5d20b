/*
 * Converts DocumentAutofillRequest to and from any kotlinx.serialization format by walking a
 * three-element descriptor by index. Decoding reads elements either in sequence or by index and
 * records which ones arrived in a bit mask. It requires documentId and fills in defaults for
 * missing ones. Encoding always writes documentId and skips mode and clientId when they hold their
 * defaults, unless the format asks for defaults. The indexes 0 to 2 used in both directions must
 * stay in the order the elements are added here.
 */
@file:OptIn(InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object DocumentAutofillRequestSerializer : GeneratedSerializer<DocumentAutofillRequest> {
    /**
     * Element order fixes the indexes: documentId is 0, mode is 1 and clientId is 2. The mode and
     * clientId elements are flagged optional because they have defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.request.DocumentAutofillRequest",
        this,
        3
    ).also {
        it.addElement("documentId", isOptional = false)
        it.addElement("mode", isOptional = true)
        it.addElement("clientId", isOptional = true)
    }

    /**
     * Serializers follow the same index order, and only clientId's is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): DocumentAutofillRequest {
        // Bit mask of the elements that were read
        var seen = 0
        var documentId: String? = null
        var mode: String? = null
        var clientId: String? = null

        val input = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in order without indexes, so all
        // three are read and the mask is set to 7, which is bits 1, 2 and 4 together.
        if (input.decodeSequentially()) {
            documentId = input.decodeStringElement(descriptor, 0)
            mode = input.decodeStringElement(descriptor, 1)
            clientId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), clientId)
            seen = 7
        } else {
            decode@ while (true) {
                // A missing element never sets its bit, and an index outside 0 to 2 throws.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decode
                    0 -> {
                        documentId = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        mode = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        clientId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), clientId)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // documentId is the only required element
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The mask check guarantees documentId is non-null here. An absent mode becomes "data",
        // and an absent clientId stays null.
        return DocumentAutofillRequest(
            documentId = documentId!!,
            mode = mode ?: "data",
            clientId = clientId
        )
    }

    override fun serialize(encoder: Encoder, value: DocumentAutofillRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.documentId)
        // With default settings, a request whose mode is "data" leaves mode out, and decoding
        // restores "data".
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.mode != "data") {
            output.encodeStringElement(descriptor, 1, value.mode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.clientId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.clientId)
        }
        output.endStructure(descriptor)
    }
}
