/*
 * Serializer for FaceAngleApiModel, which has three required double elements: yaw, pitch and roll.
 * deserialize reads them in fixed order when the decoder supports sequential decoding. Otherwise
 * it loops over element indices and records in a bit mask which ones arrived. The mask and the
 * three values are then passed to the model's constructor. serialize writes all three in index
 * order between beginStructure and endStructure.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FaceAngleApiModelSerializer :
    GeneratedSerializer<FaceAngleApiModel> {
    /**
     * Element indices 0, 1 and 2 declared here must match the indices used in both deserialize and
     * serialize. The false flag marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.request.FaceAngleApiModel", this, 3).apply {
        addElement("yaw", false)
        addElement("pitch", false)
        addElement("roll", false)
    }

    /**
     * One serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DoubleSerializer,
    				DoubleSerializer,
    				DoubleSerializer,
		)

    override fun deserialize(decoder: Decoder): FaceAngleApiModel {
        // bit mask of the elements that were read
        var seenMask = 0
        // Placeholder values only: seenMask, not these zeros, tells whether an element was
        // actually read.
        var yaw = 0.0
        var pitch = 0.0
        var roll = 0.0
        val decoder = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in order, so each is read by index
        // without asking which comes next.
        if (decoder.decodeSequentially()) {
            yaw = decoder.decodeDoubleElement(descriptor, 0)
    							pitch = decoder.decodeDoubleElement(descriptor, 1)
    							roll = decoder.decodeDoubleElement(descriptor, 2)
            // 7 is binary 111, meaning the bits for yaw (1), pitch (2) and roll (4) are all set.
            seenMask = 7
        } else {
            while (true) {
                // Each recognised index sets its own bit. For example, input with only yaw and
                // roll leaves seenMask at 1 or 4 = 5. Any index outside 0..2 throws
                // UnknownFieldException.
                when (val index = decoder.decodeElementIndex(descriptor)) {
    						CompositeDecoder.DECODE_DONE -> break
    						0 -> { yaw = decoder.decodeDoubleElement(descriptor, 0); seenMask = seenMask or 1 }
    						1 -> { pitch = decoder.decodeDoubleElement(descriptor, 1); seenMask = seenMask or 2 }
    						2 -> { roll = decoder.decodeDoubleElement(descriptor, 2); seenMask = seenMask or 4 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after every element has been read.
        decoder.endStructure(descriptor)
        // seenMask goes first so the constructor can tell which of the three values came from
        // input.
        return FaceAngleApiModel(
            seenMask,
            yaw,
    				pitch,
    				roll,
		)
    }

    override fun serialize(encoder: Encoder, value: FaceAngleApiModel) {
        // All three elements are written unconditionally, and no mask is involved when encoding.
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeDoubleElement(descriptor, 0, value.yaw)
    			encoder.encodeDoubleElement(descriptor, 1, value.pitch)
    			encoder.encodeDoubleElement(descriptor, 2, value.roll)
        encoder.endStructure(descriptor)
    }
}
