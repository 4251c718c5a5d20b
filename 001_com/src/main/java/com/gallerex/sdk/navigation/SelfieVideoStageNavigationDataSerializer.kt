/*
 * Serializes SelfieVideoStageNavigationData as a structure holding one required element,
 * "selfieVideo", at index 0, whose content is handled by the stage's own serializer. The
 * descriptor and childSerializers must agree on that index, and deserialize accepts both
 * sequential and indexed decoders before building the object.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SelfieVideoStageNavigationDataSerializer : GeneratedSerializer<SelfieVideoStageNavigationData> {

    /**
     * Element count 1 and addElement with isOptional false make "selfieVideo" the only field and a
     * required one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.navigation.SelfieVideoStageNavigationData",
        this,
        1
    ).apply {
        addElement("selfieVideo", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Stage.CustomStage.SelfieVideo.serializer())

    override fun deserialize(decoder: Decoder): SelfieVideoStageNavigationData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var selfieVideo: Stage.CustomStage.SelfieVideo? = null
        // Bit 0 is set once "selfieVideo" has been read.
        var seenMask = 0
        // Sequential decoders give elements in descriptor order without indices, so element 0 is
        // read straight away.
        if (compositeDecoder.decodeSequentially()) {
            selfieVideo = compositeDecoder.decodeSerializableElement(
                descriptor, 0, Stage.CustomStage.SelfieVideo.serializer(), selfieVideo
            )
            seenMask = 1
        } else {
            var reading = true
            while (reading) {
                // Indexed decoders loop until DECODE_DONE; index 0 is read, passing any earlier
                // value as the old one, and every other index throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        selfieVideo = compositeDecoder.decodeSerializableElement(
                            descriptor, 0, Stage.CustomStage.SelfieVideo.serializer(), selfieVideo
                        )
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the element never appeared, selfieVideo stays null and MissingFieldException names
        // the field and the serial name.
        return SelfieVideoStageNavigationData(selfieVideo ?: throw kotlinx.serialization.MissingFieldException("selfieVideo", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: SelfieVideoStageNavigationData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The single element is always written, at index 0 to match the descriptor.
        compositeEncoder.encodeSerializableElement(
            descriptor, 0, Stage.CustomStage.SelfieVideo.serializer(), value.selfieVideo
        )
        compositeEncoder.endStructure(descriptor)
    }
}
