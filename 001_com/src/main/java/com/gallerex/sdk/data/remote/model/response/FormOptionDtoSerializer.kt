/*
 * Maps FormOptionDto to and from a structure with one required string element named value.
 * deserialize reads that element either in one sequential pass or through an index loop, records
 * whether it was seen, and fails if it never appeared. serialize writes the element back at index
 * 0.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FormOptionDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<FormOptionDto> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormOptionDto", this, 1).also {
        it.addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): FormOptionDto = decoder.decodeStructure(descriptor) {
        var v: String? = null
        // Bit 0 marks that value was read, and the check after decoding compares it with the
        // required mask 1.
        var seen = 0
        // In sequential mode the decoder promises every element in descriptor order, so index 0 is
        // read directly without the lookup loop.
        if (decodeSequentially()) {
            v = decodeStringElement(descriptor, 0)
            seen = 1
        }
        else while (true) when (val i = decodeElementIndex(descriptor)) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
            0 -> {
                v = decodeStringElement(descriptor, 0)
                seen = 1
            }
            else -> throw kotlinx.serialization.UnknownFieldException(i)
        }
        // If value is absent, seen stays 0 and 0 and 1 is 0, so a missing-field exception is
        // thrown before the non-null assertion below.
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        FormOptionDto(v!!)
    }
    override fun serialize(encoder: Encoder, value: FormOptionDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.value)
    }
}
