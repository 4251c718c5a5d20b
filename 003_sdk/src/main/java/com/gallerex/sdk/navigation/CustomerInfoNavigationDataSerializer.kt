/*
 * Converts CustomerInfoNavigationData to and from a structure with two elements: customerInfo at
 * index 0 and a nullable customerInfoResponse at index 1. On decoding, it reads both elements in
 * order when the decoder allows sequential reads. Otherwise it loops over element indices until
 * DECODE_DONE and records each field it reads in a bitmask. It then rejects input that lacks
 * either element. The indices used in deserialize and serialize must match the descriptor's
 * element order.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CustomerInfoNavigationDataSerializer : KSerializer<CustomerInfoNavigationData> {
    /**
     * The serial name and element order set the encoded shape, so changing either changes what
     * formats write and expect.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.navigation.CustomerInfoNavigationData") {
        element("customerInfo", Stage.CustomStage.CustomerInfo.serializer().descriptor)
        element("customerInfoResponse", CustomerInfoModel.serializer().descriptor.nullable)
    }

    override fun deserialize(decoder: Decoder): CustomerInfoNavigationData {
        return decoder.decodeStructure(descriptor) {
            var customerInfo: Stage.CustomStage.CustomerInfo? = null
            var customerInfoResponse: CustomerInfoModel? = null
            // Bit 0 marks customerInfo as read, bit 1 marks customerInfoResponse.
            var seenFields = 0

            // In sequential mode, elements come in descriptor order with none missing, so both
            // bits are set at once (3 = binary 11).
            if (decodeSequentially()) {
                customerInfo = decodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), customerInfo)
                customerInfoResponse = decodeNullableSerializableElement(descriptor, 1, CustomerInfoModel.serializer(), customerInfoResponse)
                seenFields = 3
            } else {
                // In indexed mode, elements may come in any order or not at all. Each one read
                // sets its own bit.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            customerInfo = decodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), customerInfo)
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            customerInfoResponse = decodeNullableSerializableElement(descriptor, 1, CustomerInfoModel.serializer(), customerInfoResponse)
                            seenFields = seenFields or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Both fields are required, even when customerInfoResponse is null.
            if ((seenFields and 3) != 3) {
                // For example, if input carries only customerInfo, seenFields is 1, and 1 and 3
                // gives 1, not 3. Decoding then fails, reporting the missing customerInfoResponse.
                throwMissingFieldException(seenFields, 3, descriptor)
            }

            // Bit 0 being set means customerInfo was assigned by a non-nullable element read, so
            // the assertion holds here.
            CustomerInfoNavigationData(customerInfo!!, customerInfoResponse)
        }
    }

    /**
     * customerInfoResponse is passed to the encoder even when null, so every encoding has both
     * elements for deserialize to find.
     */
    override fun serialize(encoder: Encoder, value: CustomerInfoNavigationData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), value.customerInfo)
            encodeNullableSerializableElement(descriptor, 1, CustomerInfoModel.serializer(), value.customerInfoResponse)
        }
    }
}
