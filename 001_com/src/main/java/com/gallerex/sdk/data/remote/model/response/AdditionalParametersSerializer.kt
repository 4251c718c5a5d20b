/*
 * Converts AdditionalParameters to and from a structure holding one optional, nullable "action"
 * string. The descriptor puts that element at index 0, and both methods refer to it by that index,
 * so any change to the descriptor must be matched in serialize and deserialize.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AdditionalParametersSerializer : KSerializer<AdditionalParameters> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(AdditionalParameters::class.qualifiedName!!) {
        element("action", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AdditionalParameters) = encoder.encodeStructure(descriptor) {
        // A null action is skipped unless the encoder's configuration asks for default values to
        // be written, so the key is normally left out rather than written as null.
        if (shouldEncodeElementDefault(descriptor, 0) || value.action != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.action)
        }
    }

    override fun deserialize(decoder: Decoder): AdditionalParameters = decoder.decodeStructure(descriptor) {
        var action: String? = null

        // Only formats that promise every element in descriptor order take this branch, so element
        // 0 is read directly without an index loop.
        if (decodeSequentially()) {
            action = decodeNullableSerializableElement(descriptor, 0, String.serializer(), action)
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // If the key appears twice, the later value replaces the earlier one.
                    0 -> action = decodeNullableSerializableElement(descriptor, 0, String.serializer(), action)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A missing key and an explicit null both give an action of null.
        AdditionalParameters(action)
    }
}
