/*
 * Converts CountryNavData to and from a two-element structure: a required CustomerInfo stage at
 * index 0 and a nullable CustomerInfoResponse at index 1. The descriptor, the child serializers,
 * deserialize and serialize all use the same index order, so the indices must change together.
 * Deserialization builds a bit mask of the elements it read (1 for customerInfo, 2 for
 * customerInfoResponse) and passes it to the CountryNavData constructor with the decoded values.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.CustomerInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CustomerInfoNavigationDataSerializer : GeneratedSerializer<CountryNavData> {
    /**
     * The serial name and element names here are what encoded data carries; both elements are
     * added as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.navigation.CustomerInfoNavigationData",
        this,
        2
    ).also { pluginGeneratedSerialDescriptor ->
        pluginGeneratedSerialDescriptor.addElement("customerInfo", false)
        pluginGeneratedSerialDescriptor.addElement("customerInfoResponse", false)
    }

    /**
     * Order matches the element indices: element 0 is CustomerInfo, element 1 is the nullable
     * response.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Stage.CustomStage.CustomerInfo.serializer(),
            CustomerInfoResponse.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CountryNavData {
        val serialDescriptor = descriptor
        var readMore = 1
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var seenFields = 0

        val customerInfo: Stage.CustomStage.CustomerInfo?
        var customerInfoResponse: CustomerInfoResponse? = null

        // When the format decodes elements strictly in order, both are read directly and the mask
        // is set to 3, meaning both bits are present.
        if (compositeDecoder.decodeSequentially()) {
            customerInfo = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), null)
            customerInfoResponse = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, CustomerInfoResponse.serializer(), customerInfoResponse)
            seenFields = 3
        } else {
            var decodedCustomerInfo: Stage.CustomStage.CustomerInfo? = null
            while (readMore != 0) {
                val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
                // An index of -1 means the structure has no more elements, so the loop stops.
                if (elementIndex == -1) {
                    readMore = 0
                    continue
                }
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        // Any index other than 0 or 1 is rejected by throwing, so unexpected
                        // fields in the input fail decoding.
                        throw UnknownFieldException(elementIndex)
                    }
                    customerInfoResponse = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, CustomerInfoResponse.serializer(), customerInfoResponse)
                    seenFields = seenFields or 2
                } else {
                    decodedCustomerInfo = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), decodedCustomerInfo)
                    seenFields = seenFields or 1
                }
            }
            // If element 0 never appeared, customerInfo stays null here and bit 1 is absent from
            // the mask.
            customerInfo = decodedCustomerInfo
        }

        compositeDecoder.endStructure(serialDescriptor)
        return CountryNavData(
            seenFields,
            customerInfo,
            customerInfoResponse,
        )
    }

    /**
     * Writes both elements in index order; a null response is encoded as null rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: CountryNavData) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), value.customerInfo)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, CustomerInfoResponse.serializer(), value.customerInfoResponse)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
