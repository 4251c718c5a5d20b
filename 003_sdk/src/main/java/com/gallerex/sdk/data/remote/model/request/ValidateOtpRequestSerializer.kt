/*
 * Hand-written serializer that encodes a TaskRequest as a structure with a required code at index
 * 0 and an optional clientId at index 1. Encoding always writes code. It writes clientId only when
 * the value is non-empty or the format asks for defaults to be encoded. Decoding uses an empty
 * string for clientId when it is absent. The element list and the index numbers in both methods
 * must stay in step.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ValidateOtpRequestSerializer : GeneratedSerializer<TaskRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.gallerex.sdk.data.remote.model.request.ValidateOtpRequest",
            this,
            2
        ).apply {
            addElement("code", false)
            // The true flag marks clientId as optional, so input without it still decodes.
            addElement("clientId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: TaskRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            // clientId is left out while it still holds its default
            if (shouldEncodeElementDefault(descriptor, 1) || value.clientId.isNotEmpty()) {
                encodeStringElement(descriptor, 1, value.clientId)
            }
        }
    }

    override fun deserialize(decoder: Decoder): TaskRequest {
        var code: String? = null
        // The empty string is kept when the input has no clientId, matching the encoder's
        // treatment of "" as the default.
        var clientId = ""
        // One bit per decoded element: code = 1, clientId = 2
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                code = decodeStringElement(descriptor, 0)
                clientId = decodeStringElement(descriptor, 1)
                // In sequential mode both elements are read, so both bits are set.
                seen = 3
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            code = decodeStringElement(descriptor, i)
                            seen = seen or 1
                        }
                        1 -> {
                            clientId = decodeStringElement(descriptor, i)
                            seen = seen or 2
                        }
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
            }
        }
        // Only code is required, so the expected mask is 1. Input with only clientId gives seen =
        // 2, and 2 and 1 = 0, so code is reported missing. Input with only code gives seen = 1,
        // which passes with clientId = "".
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Bit 1 being set shows that code was assigned, which the !! relies on.
        return TaskRequest(code!!, clientId)
    }
}
