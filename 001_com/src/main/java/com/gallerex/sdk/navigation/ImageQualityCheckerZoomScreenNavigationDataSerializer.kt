/*
 * Encodes and decodes ImageQualityCheckerZoomScreenNavigationData as a structure with a single
 * required element, previewType, delegating the element itself to PreviewType's serializer.
 * MainImageRoute uses it to turn the data into the JSON placed in the route, and the same
 * descriptor drives both directions. Decoding supports formats that read elements in order and
 * formats that report element indices one by one.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData.PreviewType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ImageQualityCheckerZoomScreenNavigationDataSerializer : GeneratedSerializer<ImageQualityCheckerZoomScreenNavigationData> {
    /**
     * The element is added with optional set to false, so decoding input that lacks previewType
     * ends in MissingFieldException rather than a default value.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData", this@ImageQualityCheckerZoomScreenNavigationDataSerializer, 1).also { descriptor ->
            descriptor.addElement("previewType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PreviewType.serializer())

    override fun deserialize(decoder: Decoder): ImageQualityCheckerZoomScreenNavigationData {
        val dec : CompositeDecoder = decoder.beginStructure(descriptor)
        val typeParams : Array<KSerializer<*>> = arrayOf(PreviewType.serializer())
        var status = 0
        var local0 : PreviewType? = null
        // Formats that report sequential decoding read element 0 directly; the others go through
        // the index loop below.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, typeParams[0], null) as PreviewType?
            status = status or 0x1
        } else {
            var input = true
            inputLoop@while (input) {
                val idx : Int = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // A repeated previewType key is decoded again with the earlier value
                        // passed in as the previous value, and the later result replaces it.
                        local0 = dec.decodeSerializableElement(descriptor, 0, typeParams[0], local0) as PreviewType?
                        status = status or 0x1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // The structure is closed before the object is built, and a null previewType throws. For
        // example, the JSON input {} leaves local0 null and fails with the field name and this
        // descriptor's serial name.
        return ImageQualityCheckerZoomScreenNavigationData(local0 ?: throw kotlinx.serialization.MissingFieldException("previewType", descriptor.serialName))
    }
    override fun serialize(encoder: Encoder, value: ImageQualityCheckerZoomScreenNavigationData) {
        val enc : CompositeEncoder = encoder.beginStructure(descriptor)
        val typeParams : Array<KSerializer<*>> = arrayOf(PreviewType.serializer())
        // Only element 0 is written, so Json output has the form {"previewType": <PreviewType
        // encoding>}.
        enc.encodeSerializableElement(descriptor, 0, PreviewType.serializer(), value.previewType)
        enc.endStructure(descriptor)
    }
}
