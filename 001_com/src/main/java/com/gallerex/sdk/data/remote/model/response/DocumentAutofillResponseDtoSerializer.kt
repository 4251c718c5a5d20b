/*
 * Reads and writes DocumentAutofillResponseDto, whose single optional element extractedData goes
 * through ExtractedDataDtoSerializer. deserialize fills one local from either the sequential path
 * or the keyed loop, then closes the structure and wraps the value. serialize writes the element
 * only when it is non-null or the format asks for default values.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object DocumentAutofillResponseDtoSerializer : GeneratedSerializer<DocumentAutofillResponseDto> {
    /**
     * extractedData is marked optional, so input may leave it out, and the value then stays null.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DocumentAutofillResponseDto", this, 1) {
            init {
                addElement("extractedData", isOptional = true)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ExtractedDataDtoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): DocumentAutofillResponseDto {
        var extractedData: ExtractedDataDto? = null
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        if (dec.decodeSequentially()) {
            // In sequential mode no earlier value exists, so null is passed as the previous one.
            extractedData = dec.decodeNullableSerializableElement(descriptor, 0, ExtractedDataDtoSerializer, null)
        } else {
            var done = true
            // The loop runs while done is true; DECODE_DONE sets it false, and any index other
            // than 0 throws UnknownFieldException.
            while (done) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }
                    0 -> {
                        extractedData = dec.decodeNullableSerializableElement(descriptor, 0, ExtractedDataDtoSerializer, extractedData)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return DocumentAutofillResponseDto(extractedData)
    }

    override fun serialize(encoder: Encoder, value: DocumentAutofillResponseDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null extractedData is skipped unless shouldEncodeElementDefault says defaults must be
        // written. For example, with JSON defaults off, a value with null extractedData encodes as
        // {}.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.extractedData != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, ExtractedDataDtoSerializer, value.extractedData)
        }
        enc.endStructure(descriptor)
    }
}
