/*
 * Converts CreateAddressRequestModel to and from any kotlinx.serialization format as an 11-element
 * structure, and hands the nested metadata element to RequestMetadataSerializer. The descriptor
 * fixes each element's name, index and optional flag. childSerializers, deserialize and serialize
 * all refer to elements by those same indices, so they must change together. Decoding collects the
 * values and a bitmask of the elements it saw, then passes both to the model's constructor.
 * Encoding always writes line, city, country and metadata, and writes the nullable optional fields
 * only when they are non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object CreateAddressRequestModelSerializer : GeneratedSerializer<CreateAddressRequestModel> {
    /**
     * The order of addElement calls sets the index under which each element is read and written,
     * and the boolean marks the element as optional. Type, property number, building name, state,
     * postal code and both dates are optional; line, city, country and metadata are not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.gallerex.sdk.data.remote.model.request.CreateAddressRequestModel", this, 11
        ).apply {
            addElement("type", true)
            addElement("propertyNumber", true)
            addElement("buildingName", true)
            addElement("line", false)
            addElement("city", false)
            addElement("state", true)
            addElement("postalCode", true)
            addElement("country", false)
            addElement("fromDate", true)
            addElement("toDate", true)
            addElement("metadata", false)
        }

    /**
     * Positions in this array match the descriptor indices: nullable wrappers sit at the optional
     * string slots, the plain string serializer at 3, 4 and 7, and the metadata serializer at 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            RequestMetadataSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CreateAddressRequestModel {
        val input = decoder.beginStructure(descriptor)
        var shouldContinueDecoding = true
        // Bit i is set once element i has been read
        var paramindex = 0
        // Every holder starts as null, so an element missing from the input reaches the
        // constructor as null with its mask bit clear.
        var paramType: String? = null
        var paramPropertyNumber: String? = null
        var paramBuildingName: String? = null
        var paramLine: String? = null
        var paramCity: String? = null
        var paramState: String? = null
        var paramPostalCode: String? = null
        var paramCountry: String? = null
        var paramFromDate: String? = null
        var paramToDate: String? = null
        var paramMetadata: RequestMetadata? = null

        // When the decoder reports sequential mode, elements arrive in descriptor order with none
        // missing, so each one is read once by index without asking which comes next.
        if (input.decodeSequentially()) {
            paramType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer) as String?
            paramPropertyNumber = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer) as String?
            paramBuildingName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer) as String?
            paramLine = input.decodeStringElement(descriptor, 3)
            paramCity = input.decodeStringElement(descriptor, 4)
            paramState = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer) as String?
            paramPostalCode = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer) as String?
            paramCountry = input.decodeStringElement(descriptor, 7)
            paramFromDate = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer) as String?
            paramToDate = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer) as String?
            paramMetadata = input.decodeSerializableElement(descriptor, 10, RequestMetadataSerializer) as RequestMetadata
            // All eleven elements were read, so bits 0 through 10 are all set: 2^11 − 1 = 2047.
            paramindex = 2047
        } else while (shouldContinueDecoding) {
            // Otherwise elements may arrive in any order. The decoder names each index, -1 ends
            // the loop, and any index outside 0..10 throws UnknownFieldException. For input that
            // holds only line, city, country and metadata, the mask ends as 8 + 16 + 128 + 1024 =
            // 1176.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinueDecoding = false
                0 -> {
                    // The current value is passed back in, so a repeated key is decoded again and
                    // the result replaces the earlier value. OR-ing the same bit a second time
                    // leaves the mask unchanged.
                    paramType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, paramType) as String?
                    paramindex = paramindex or 1
                }

                1 -> {
                    paramPropertyNumber = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, paramPropertyNumber) as String?
                    paramindex = paramindex or 2
                }

                2 -> {
                    paramBuildingName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, paramBuildingName) as String?
                    paramindex = paramindex or 4
                }

                3 -> {
                    // Required string elements are read with decodeStringElement, which has no
                    // null form, unlike the nullable optional fields.
                    paramLine = input.decodeStringElement(descriptor, 3)
                    paramindex = paramindex or 8
                }

                4 -> {
                    paramCity = input.decodeStringElement(descriptor, 4)
                    paramindex = paramindex or 16
                }

                5 -> {
                    paramState = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, paramState) as String?
                    paramindex = paramindex or 32
                }

                6 -> {
                    paramPostalCode = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, paramPostalCode) as String?
                    paramindex = paramindex or 64
                }

                7 -> {
                    paramCountry = input.decodeStringElement(descriptor, 7)
                    paramindex = paramindex or 128
                }

                8 -> {
                    paramFromDate = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, paramFromDate) as String?
                    paramindex = paramindex or 256
                }

                9 -> {
                    paramToDate = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, paramToDate) as String?
                    paramindex = paramindex or 512
                }

                10 -> {
                    paramMetadata = input.decodeSerializableElement(descriptor, 10, RequestMetadataSerializer, paramMetadata) as RequestMetadata
                    paramindex = paramindex or 1024
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must follow the last element read in both branches, before the model is
        // built.
        input.endStructure(descriptor)
        // The mask goes first, followed by the values in descriptor order. Required elements that
        // were never set are passed on as null with their bit clear, and nothing here checks for
        // them.
        return CreateAddressRequestModel(
            paramindex, paramType, paramPropertyNumber, paramBuildingName, paramLine,
            paramCity, paramState, paramPostalCode, paramCountry, paramFromDate,
            paramToDate, paramMetadata
        )
    }

    /**
     * Writes the elements in index order between beginStructure and endStructure. For each
     * optional field, shouldEncodeElementDefault reports whether the format wants default values
     * written; if it does not, a null field is skipped entirely rather than written as null.
     */
    override fun serialize(encoder: Encoder, value: CreateAddressRequestModel) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.propertyNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.propertyNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.buildingName != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.buildingName)
        }
        // Line, city and country are non-optional and are written unconditionally.
        output.encodeStringElement(descriptor, 3, value.line)
        output.encodeStringElement(descriptor, 4, value.city)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.state != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.state)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.postalCode != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.postalCode)
        }
        output.encodeStringElement(descriptor, 7, value.country)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.fromDate != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.fromDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.toDate != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.toDate)
        }
        // Metadata is always written through RequestMetadataSerializer, which applies its own
        // default-skipping rules to the nested fields.
        output.encodeSerializableElement(descriptor, 10, RequestMetadataSerializer, value.metadata)
        output.endStructure(descriptor)
    }
}
