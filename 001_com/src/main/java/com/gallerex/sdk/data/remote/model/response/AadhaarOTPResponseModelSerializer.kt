// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.builtins.serializer

internal object AadhaarOTPResponseModelSerializer : kotlinx.serialization.internal.GeneratedSerializer<AadhaarOTPResponseModel> {
    /**
     * The descriptor lists two required elements, and their indexes (status 0, requestId 1) must
     * match the indexes used in deserialize and serialize, because the decoder reports fields by
     * these positions.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel", this, 2).apply {
        addElement("status", isOptional = false)
        addElement("requestId", isOptional = false)
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AadhaarOTPResponseModel {
        var status: String? = null
        var requestId: String? = null
        val inputClassDesc = descriptor
        val input = decoder.beginStructure(inputClassDesc)
        // When the format promises that all elements come in declaration order, both strings are
        // read directly by index. Otherwise the loop below handles keys in any order.
        if (input.decodeSequentially()) {
            status = input.decodeStringElement(inputClassDesc, 0)
            requestId = input.decodeStringElement(inputClassDesc, 1)
        } else {
            while (true) {
                // The loop asks the decoder for the next field index until DECODE_DONE. An index
                // outside 0..1 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(inputClassDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> status = input.decodeStringElement(inputClassDesc, 0)
                    1 -> requestId = input.decodeStringElement(inputClassDesc, 1)
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        input.endStructure(inputClassDesc)
        // If either element never appeared in the input, its variable is still null, so the !!
        // throws here instead of building a model.
        return AadhaarOTPResponseModel(status!!, requestId!!)
    }
    /**
     * Both elements are required, so both strings are always written, in index order.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AadhaarOTPResponseModel) {
        val outputClassDesc = descriptor
        val output = encoder.beginStructure(outputClassDesc)
        output.encodeStringElement(outputClassDesc, 0, value.status)
        output.encodeStringElement(outputClassDesc, 1, value.requestId)
        output.endStructure(outputClassDesc)
    }
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
