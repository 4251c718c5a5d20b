/*
 * A kotlinx.serialization serializer for SelfiePhotoStageNavigationData, which has two elements: a
 * required selfie photo stage and an optional capture source that defaults to CAMERA. Encoding
 * always writes the stage, then writes the source only when it differs from CAMERA or the format
 * asks for defaults. Decoding reads the elements either in fixed order or by index. It then
 * rebuilds the object, failing only when the selfie photo is absent.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SelfiePhotoStageNavigationDataSerializer : GeneratedSerializer<SelfiePhotoStageNavigationData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData", this, 2
    ).apply {
        // Element 0 is marked non-optional and element 1 optional, so input without
        // resultImageSource is still accepted.
        addElement("selfiePhoto", false)
        addElement("resultImageSource", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val resultImageSourceSerializer = CaptureSource.serializer()
        return arrayOf(Stage.CustomStage.SelfiePhoto.serializer(), resultImageSourceSerializer)
    }

    override fun serialize(encoder: Encoder, value: SelfiePhotoStageNavigationData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, Stage.CustomStage.SelfiePhoto.serializer(), value.selfiePhoto)
            // With default format settings a CAMERA source is left out of the output, while any
            // other source is always written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.resultImageSource != CaptureSource.CAMERA) encodeSerializableElement(descriptor, 1, CaptureSource.serializer(), value.resultImageSource)
        }
    }

    override fun deserialize(decoder: Decoder): SelfiePhotoStageNavigationData = decoder.decodeStructure(descriptor) {
        val resultImageSourceSerializer = CaptureSource.serializer()
        var `local$selfiePhoto` : Stage.CustomStage.SelfiePhoto? = null
        var `local$resultImageSource` : CaptureSource? = null
        var `bitMask0` = 0
        // In sequential mode the format promises both elements in descriptor order, so they are
        // read directly without the index loop.
        if (decodeSequentially()) {
            `local$selfiePhoto` = decodeSerializableElement(descriptor, 0, Stage.CustomStage.SelfiePhoto.serializer(), `local$selfiePhoto`)
            `local$resultImageSource` = decodeSerializableElement(descriptor, 1, resultImageSourceSerializer, `local$resultImageSource`)
            `bitMask0` = 3
        } else {
            action@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        `local$selfiePhoto` = decodeSerializableElement(descriptor, 0, Stage.CustomStage.SelfiePhoto.serializer(), `local$selfiePhoto`)
                        `bitMask0` = `bitMask0` or 0b1
                    }
                    1 -> {
                        `local$resultImageSource` = decodeSerializableElement(descriptor, 1, resultImageSourceSerializer, `local$resultImageSource`)
                        `bitMask0` = `bitMask0` or 0b10
                    }

                    // DECODE_DONE ends the loop, and any index other than 0 or 1 means the input
                    // does not fit this descriptor, so decoding fails.
                    CompositeDecoder.DECODE_DONE -> break@action
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A missing selfiePhoto throws MissingFieldException. A missing source becomes CAMERA,
        // which matches the value the encoder omits.
        SelfiePhotoStageNavigationData(
            `local$selfiePhoto` ?: throw kotlinx.serialization.MissingFieldException("selfiePhoto", descriptor.serialName),
            `local$resultImageSource`
            ?: CaptureSource.CAMERA
        )
    }
}
