/*
 * Serializer for TransformAutocompleteAddressResponseModel: an address with six optional string
 * parts and one required country. deserialize fills seven local variables and builds the model
 * from them at the end. It either reads all seven in a fixed order or polls element indexes from
 * the input. serialize writes each optional part only when it is present and always writes country
 * last. Element indexes 0–6 must match across the descriptor, childSerializers, both decode paths
 * and serialize.
 */
package com.gallerex.sdk.data.remote.model.response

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

@OptIn(InternalSerializationApi::class)
internal object TransformAutocompleteAddressResponseModelSerializer : GeneratedSerializer<TransformAutocompleteAddressResponseModel> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel", this, 7).apply {
        addElement("propertyNumber", true)
        addElement("buildingName", true)
        addElement("line", true)
        addElement("city", true)
        addElement("state", true)
        addElement("postalCode", true)
        // Only country is declared non-optional; its index, 6, maps to the last bit, 64, of the
        // read mask.
        addElement("country", false)
    }

                override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Indexes 0–5 get nullable serializers and index 6 gets the plain one, mirroring the
        // property types.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer)
    }

                /**
                 * In the read mask, bits 1, 2, 4, 8, 16, 32 and 64 stand for indexes 0 through 6.
                 */
                override fun deserialize(decoder: Decoder): TransformAutocompleteAddressResponseModel {
        val decoder1 = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index = 0
        // The null as String? form types each local as a nullable String, and all of them start as
        // null until they are read.
        var country = null as String?
        var propertyNumber = null as String?
        var buildingName = null as String?
        var line = null as String?
        var city = null as String?
        var state = null as String?
        var postalCode = null as String?
        var elementIndex = 0
        // Sequential mode reads every element once, in descriptor order, without polling indexes.
        if (decoder1.decodeSequentially()) {
            val stringSerializer = String.serializer()
            propertyNumber = decoder1.decodeNullableSerializableElement(descriptor, 0, stringSerializer, propertyNumber)
            buildingName = decoder1.decodeNullableSerializableElement(descriptor, 1, stringSerializer, buildingName)
            line = decoder1.decodeNullableSerializableElement(descriptor, 2, stringSerializer, line)
            city = decoder1.decodeNullableSerializableElement(descriptor, 3, stringSerializer, city)
            state = decoder1.decodeNullableSerializableElement(descriptor, 4, stringSerializer, state)
            postalCode = decoder1.decodeNullableSerializableElement(descriptor, 5, stringSerializer, postalCode)
            country = decoder1.decodeStringElement(descriptor, 6)
            // 127 is 1+2+4+8+16+32+64, so every bit is set.
            index = 127
        } else {
            var decoding = true
            while (decoding) {
                // Keys come in input order; for {"country":"GB","city":"Leeds"} the loop sets bit
                // 64 and then bit 8, giving 72, and the other five parts stay null.
                elementIndex = decoder1.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    
                    0 -> {
                        // The current value is passed as the previous value, so a repeated key is
                        // decoded again and the later value replaces the earlier one.
                        propertyNumber = decoder1.decodeNullableSerializableElement(descriptor, 0, String.serializer(), propertyNumber)
                        index = index or 1
                    }
                    
                    1 -> {
                        buildingName = decoder1.decodeNullableSerializableElement(descriptor, 1, String.serializer(), buildingName)
                        index = index or 2
                    }
                    
                    2 -> {
                        line = decoder1.decodeNullableSerializableElement(descriptor, 2, String.serializer(), line)
                        index = index or 4
                    }
                    
                    3 -> {
                        city = decoder1.decodeNullableSerializableElement(descriptor, 3, String.serializer(), city)
                        index = index or 8
                    }
                    
                    4 -> {
                        state = decoder1.decodeNullableSerializableElement(descriptor, 4, String.serializer(), state)
                        index = index or 16
                    }
                    
                    5 -> {
                        postalCode = decoder1.decodeNullableSerializableElement(descriptor, 5, String.serializer(), postalCode)
                        index = index or 32
                    }
                    
                    6 -> {
                        // country uses a plain string decode, so unlike indexes 0–5 it has no
                        // null-accepting path.
                        country = decoder1.decodeStringElement(descriptor, 6)
                        index = index or 64
                    }
                    
                    else -> {
                        // Any other index, such as UNKNOWN_NAME, aborts decoding here.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }
        // endStructure must follow the last read so the decoder can close the object before the
        // model is built.
        decoder1.endStructure(descriptor)
        // If country never arrived it is still null, so the non-null cast throws; missing optional
        // parts simply stay null.
        return TransformAutocompleteAddressResponseModel(propertyNumber as String?, buildingName as String?, line as String?, city as String?, state as String?, postalCode as String?, country as String)
    }

                override fun serialize(encoder: Encoder, value: TransformAutocompleteAddressResponseModel) {
        val encoder1 = encoder.beginStructure(descriptor)
        // Each optional part is skipped when it is null, unless shouldEncodeElementDefault says
        // the format wants default values written.
        if (encoder1.shouldEncodeElementDefault(descriptor, 0) || value.propertyNumber != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.propertyNumber)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 1) || value.buildingName != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.buildingName)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 2) || value.line != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.line)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 3) || value.city != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.city)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 4) || value.state != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.state)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 5) || value.postalCode != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.postalCode)
        }
        // country is written unconditionally and last, matching its descriptor index 6.
        encoder1.encodeStringElement(descriptor, 6, value.country)
        encoder1.endStructure(descriptor)
    }

}
