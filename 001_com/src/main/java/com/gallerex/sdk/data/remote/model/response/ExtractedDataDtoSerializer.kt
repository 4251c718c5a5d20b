// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.builtins.nullable

internal object ExtractedDataDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<ExtractedDataDto> {
    /**
     * All four elements are optional, so any of them may be missing from the input. The indexes 0
     * to 3 tie each key to its branch in deserialize and serialize.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.ExtractedDataDto", this, 4).apply {
        addElement("holderDetails", isOptional = true)
        addElement("documentDetails", isOptional = true)
        addElement("allExtractedData", isOptional = true)
        addElement("mrz", isOptional = true)
    }
    /**
     * Every child serializer is wrapped as nullable because every property is nullable. For mrz,
     * the MrzDtoSerializer object is used directly instead of a companion serializer(), and the
     * same object must appear in both deserialize and serialize.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(HolderDetailsDto.serializer().nullable, DocumentDetailsDto.serializer().nullable, AllExtractedDataDto.serializer().nullable, MrzDtoSerializer.nullable)
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ExtractedDataDto {
        var holderDetails: HolderDetailsDto? = null
        var documentDetails: DocumentDetailsDto? = null
        var allExtractedData: AllExtractedDataDto? = null
        var mrz: MrzDto? = null
        val inputClassDesc = descriptor
        val input = decoder.beginStructure(inputClassDesc)
        // In sequential mode all four elements are read in order. Each call passes the current
        // value (null at first) as the previous value for the decoder to merge into.
        if (input.decodeSequentially()) {
            holderDetails = input.decodeNullableSerializableElement(inputClassDesc, 0, HolderDetailsDto.serializer(), holderDetails)
            documentDetails = input.decodeNullableSerializableElement(inputClassDesc, 1, DocumentDetailsDto.serializer(), documentDetails)
            allExtractedData = input.decodeNullableSerializableElement(inputClassDesc, 2, AllExtractedDataDto.serializer(), allExtractedData)
            mrz = input.decodeNullableSerializableElement(inputClassDesc, 3, MrzDtoSerializer, mrz)
        } else {
            while (true) {
                // In the keyed path, fields can come in any order or not at all. A field that is
                // never seen stays null, and an index above 3 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(inputClassDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> holderDetails = input.decodeNullableSerializableElement(inputClassDesc, 0, HolderDetailsDto.serializer(), holderDetails)
                    1 -> documentDetails = input.decodeNullableSerializableElement(inputClassDesc, 1, DocumentDetailsDto.serializer(), documentDetails)
                    2 -> allExtractedData = input.decodeNullableSerializableElement(inputClassDesc, 2, AllExtractedDataDto.serializer(), allExtractedData)
                    3 -> mrz = input.decodeNullableSerializableElement(inputClassDesc, 3, MrzDtoSerializer, mrz)
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        input.endStructure(inputClassDesc)
        // No check is made here, so a payload like {"mrz":{...}} gives an object whose other three
        // parts are null.
        return ExtractedDataDto(holderDetails, documentDetails, allExtractedData, mrz)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ExtractedDataDto) {
        val outputClassDesc = descriptor
        val output = encoder.beginStructure(outputClassDesc)
        // Each element is written only if it is non-null or if the format asks for defaults to be
        // encoded. For example, with only mrz set and defaults off, just the mrz key is emitted.
        if (output.shouldEncodeElementDefault(outputClassDesc, 0) || value.holderDetails != null) output.encodeNullableSerializableElement(outputClassDesc, 0, HolderDetailsDto.serializer(), value.holderDetails)
        if (output.shouldEncodeElementDefault(outputClassDesc, 1) || value.documentDetails != null) output.encodeNullableSerializableElement(outputClassDesc, 1, DocumentDetailsDto.serializer(), value.documentDetails)
        if (output.shouldEncodeElementDefault(outputClassDesc, 2) || value.allExtractedData != null) output.encodeNullableSerializableElement(outputClassDesc, 2, AllExtractedDataDto.serializer(), value.allExtractedData)
        if (output.shouldEncodeElementDefault(outputClassDesc, 3) || value.mrz != null) output.encodeNullableSerializableElement(outputClassDesc, 3, MrzDtoSerializer, value.mrz)
        // endStructure closes the object that beginStructure opened, and each beginStructure above
        // needs this call.
        output.endStructure(outputClassDesc)
    }
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
