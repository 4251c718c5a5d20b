/*
 * Converts ResourceIds to and from a five-element structure: a required String type, nullable id
 * and requestId, a Boolean useCodeRegister, and a nullable result handled by
 * FormResultRequestSerializer. Reading starts from default values, overwrites them with whichever
 * elements appear, and then checks only that type was present. Writing always emits type. It drops
 * each other element that holds its default (null or false) unless the encoder asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The element indices 0 to 4 used throughout must line up with the ResourceIds constructor
 * argument order at the end of deserialize.
 */
internal object ResourceIdsSerializer : GeneratedSerializer<com.gallerex.sdk.data.remote.model.request.ResourceIds> {
    /**
     * true marks elements 1 to 4 as optional, so input may leave them out and the starting values
     * in deserialize are kept.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.request.ResourceIds", this, 5) {
        init {
            addElement("type", false)
            addElement("id", true)
            addElement("requestId", true)
            addElement("useCodeRegister", true)
            addElement("result", true)
        }
    }

    /**
     * The order matches the descriptor, and the nullable wrappers let id, requestId and result
     * carry explicit nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, FormResultRequestSerializer.nullable)

    override fun deserialize(decoder: Decoder): com.gallerex.sdk.data.remote.model.request.ResourceIds {
        var index = 0
        // bit n is set once element n has been read
        var seen = 0
        var type = ""
        // For optional elements absent from the input, these starting values become the result:
        // null for id, requestId and result, and false for useCodeRegister.
        var id: String? = null
        var requestId: String? = null
        var useCodeRegister = false
        var result: FormResultRequest? = null
        var cont = true
        val dec = decoder.beginStructure(descriptor)
        if (dec.decodeSequentially()) {
            type = dec.decodeStringElement(descriptor, 0)
            // The current local is passed as the previous value argument of each nullable decode.
            id = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, id)
            requestId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, requestId)
            useCodeRegister = dec.decodeBooleanElement(descriptor, 3)
            result = dec.decodeNullableSerializableElement(descriptor, 4, FormResultRequestSerializer, result)
            // Sequential input supplies every element, so all five bits (1+2+4+8+16 = 31) are
            // marked at once.
            seen = 31
        } else {
            while (cont) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        type = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        id = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, id)
                        seen = seen or 2
                    }
                    2 -> {
                        requestId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, requestId)
                        seen = seen or 4
                    }
                    3 -> {
                        useCodeRegister = dec.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        result = dec.decodeNullableSerializableElement(descriptor, 4, FormResultRequestSerializer, result)
                        // 0x10 is bit 4, the bit for result.
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // For example, input holding only type and result gives seen = 1 or 16 = 17. Since 17 and
        // 1 is 1, decoding succeeds with null id and requestId and a false useCodeRegister.
        dec.endStructure(descriptor)
        // only "type" is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return com.gallerex.sdk.data.remote.model.request.ResourceIds(type, id, requestId, useCodeRegister, result)
    }

    override fun serialize(encoder: Encoder, value: com.gallerex.sdk.data.remote.model.request.ResourceIds) {
        val enc = encoder.beginStructure(descriptor)
        // type has no default to compare against, so it is written unconditionally.
        enc.encodeStringElement(descriptor, 0, value.type)
        // An optional element is written only if the encoder wants defaults or the value differs
        // from its default, so a null id is normally omitted rather than written as null.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.id != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.requestId != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.requestId)
        // The Boolean's default is false, so a false value is written only when the encoder
        // requests defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.useCodeRegister) enc.encodeBooleanElement(descriptor, 3, value.useCodeRegister)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.result != null) enc.encodeNullableSerializableElement(descriptor, 4, FormResultRequestSerializer, value.result)
        // Closing the structure after the conditional writes keeps the encoded element order at 0
        // to 4, with any skipped indices simply absent.
        enc.endStructure(descriptor)
    }
}
