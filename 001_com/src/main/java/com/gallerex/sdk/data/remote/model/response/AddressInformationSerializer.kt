/*
 * Converts AddressInformation to and from kotlinx.serialization formats by hand. The descriptor
 * fixes eight element names and their indices, childSerializers supplies the matching element
 * serializers, and deserialize and serialize walk the same indices. A list of format strings sits
 * at index 0, and seven nullable AddressField parts follow, each handled through
 * AddressFieldSerializer. The index numbers, the addElement order and the constructor argument
 * order must stay in step.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AddressInformationSerializer : GeneratedSerializer<AddressInformation> {
    /**
     * Element names are the keys in the encoded form, and each addElement position is the index
     * used below, so reordering the calls changes which property a key fills. The count of 8 must
     * match the number of calls.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.AddressInformation", this, 8) {
            init {
                addElement("format", isOptional = false)
                addElement("propertyNumber", isOptional = false)
                addElement("buildingName", isOptional = false)
                addElement("line", isOptional = false)
                addElement("city", isOptional = false)
                addElement("state", isOptional = false)
                addElement("postalCode", isOptional = false)
                addElement("country", isOptional = false)
            }
        }

    /**
     * Array order must follow the addElement order, because each element's type is looked up by
     * the same position; only format is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ListSerializer(String.serializer()), AddressFieldSerializer.nullable, AddressFieldSerializer.nullable, AddressFieldSerializer.nullable, AddressFieldSerializer.nullable, AddressFieldSerializer.nullable, AddressFieldSerializer.nullable, AddressFieldSerializer.nullable)
    }

    /**
     * Locals start as null, so an address part whose key never appears stays null.
     */
    override fun deserialize(decoder: Decoder): AddressInformation {
        var format: List<String>? = null
        var propertyNumber: AddressField? = null
        var buildingName: AddressField? = null
        var line: AddressField? = null
        var city: AddressField? = null
        var state: AddressField? = null
        var postalCode: AddressField? = null
        var country: AddressField? = null
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // The decoder takes this branch when it promises every element in index order, so no keys
        // need matching.
        if (dec.decodeSequentially()) {
            format = dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()) as KSerializer<List<String>>, format)
            propertyNumber = dec.decodeNullableSerializableElement(descriptor, 1, AddressFieldSerializer, propertyNumber)
            buildingName = dec.decodeNullableSerializableElement(descriptor, 2, AddressFieldSerializer, buildingName)
            line = dec.decodeNullableSerializableElement(descriptor, 3, AddressFieldSerializer, line)
            city = dec.decodeNullableSerializableElement(descriptor, 4, AddressFieldSerializer, city)
            state = dec.decodeNullableSerializableElement(descriptor, 5, AddressFieldSerializer, state)
            postalCode = dec.decodeNullableSerializableElement(descriptor, 6, AddressFieldSerializer, postalCode)
            country = dec.decodeNullableSerializableElement(descriptor, 7, AddressFieldSerializer, country)
        } else {
            var done = true
            while (done) {
                // The loop runs while done is true and stops on DECODE_DONE. An index outside 0..7
                // ends decoding with UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }
                    0 -> {
                        format = dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()) as KSerializer<List<String>>, format)
                    }
                    1 -> {
                        propertyNumber = dec.decodeNullableSerializableElement(descriptor, 1, AddressFieldSerializer, propertyNumber)
                    }
                    2 -> {
                        buildingName = dec.decodeNullableSerializableElement(descriptor, 2, AddressFieldSerializer, buildingName)
                    }
                    3 -> {
                        line = dec.decodeNullableSerializableElement(descriptor, 3, AddressFieldSerializer, line)
                    }
                    4 -> {
                        city = dec.decodeNullableSerializableElement(descriptor, 4, AddressFieldSerializer, city)
                    }
                    5 -> {
                        state = dec.decodeNullableSerializableElement(descriptor, 5, AddressFieldSerializer, state)
                    }
                    6 -> {
                        postalCode = dec.decodeNullableSerializableElement(descriptor, 6, AddressFieldSerializer, postalCode)
                    }
                    7 -> {
                        country = dec.decodeNullableSerializableElement(descriptor, 7, AddressFieldSerializer, country)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed after the last element is read and before the object is built.
        dec.endStructure(descriptor)
        // The !! makes the format key required: input without it throws NullPointerException here,
        // while missing parts stay null. For example, an object holding only format ["a","b"]
        // yields an AddressInformation whose seven parts are all null.
        return AddressInformation(format!!, propertyNumber, buildingName, line, city, state, postalCode, country)
    }

    /**
     * Every element is written, nulls included, because none is marked optional and no
     * shouldEncodeElementDefault check guards them.
     */
    override fun serialize(encoder: Encoder, value: AddressInformation) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()) as KSerializer<List<String>>, value.format)
        enc.encodeNullableSerializableElement(descriptor, 1, AddressFieldSerializer, value.propertyNumber)
        enc.encodeNullableSerializableElement(descriptor, 2, AddressFieldSerializer, value.buildingName)
        enc.encodeNullableSerializableElement(descriptor, 3, AddressFieldSerializer, value.line)
        enc.encodeNullableSerializableElement(descriptor, 4, AddressFieldSerializer, value.city)
        enc.encodeNullableSerializableElement(descriptor, 5, AddressFieldSerializer, value.state)
        enc.encodeNullableSerializableElement(descriptor, 6, AddressFieldSerializer, value.postalCode)
        enc.encodeNullableSerializableElement(descriptor, 7, AddressFieldSerializer, value.country)
        enc.endStructure(descriptor)
    }
}
