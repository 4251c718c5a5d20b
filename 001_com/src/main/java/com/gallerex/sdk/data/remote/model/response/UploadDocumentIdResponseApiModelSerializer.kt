// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.builtins.serializer

internal object UploadDocumentIdResponseApiModelSerializer : kotlinx.serialization.internal.GeneratedSerializer<UploadDocumentIdResponseApiModel> {
    /**
     * The descriptor has one required element, statusCode, at index 0.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.UploadDocumentIdResponseApiModel", this, 1).apply {
        addElement("statusCode", isOptional = false)
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): UploadDocumentIdResponseApiModel {
        var statusCode: String? = null
        val inputClassDesc = descriptor
        val input = decoder.beginStructure(inputClassDesc)
        // When the format decodes sequentially, the single string is read straight away, with no
        // field loop.
        if (input.decodeSequentially()) {
            statusCode = input.decodeStringElement(inputClassDesc, 0)
        } else {
            while (true) {
                when (val i = input.decodeElementIndex(inputClassDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    // Index 0 is the only field this model accepts. Any other index throws
                    // UnknownFieldException, and DECODE_DONE ends the loop.
                    0 -> statusCode = input.decodeStringElement(inputClassDesc, 0)
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        input.endStructure(inputClassDesc)
        // If statusCode never appeared in the input, the variable is still null and the !! throws
        // instead of returning a model.
        return UploadDocumentIdResponseApiModel(statusCode!!)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: UploadDocumentIdResponseApiModel) {
        val outputClassDesc = descriptor
        val output = encoder.beginStructure(outputClassDesc)
        // The element is required, so it is always written, even when defaults are not encoded.
        output.encodeStringElement(outputClassDesc, 0, value.statusCode)
        output.endStructure(outputClassDesc)
    }
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
