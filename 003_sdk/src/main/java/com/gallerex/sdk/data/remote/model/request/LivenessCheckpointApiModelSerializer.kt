/*
 * Hand-written kotlinx.serialization serializer for LivenessCheckpointApiModelImpl.
 * LivenessChallengeApiModel applies it to each element of its checkpoints list. The descriptor
 * declares three required elements, kind, timestamp and faceAngle, at indices 0 to 2. Both
 * serialize and deserialize address elements by those indices, so the descriptor order and the
 * index numbers in both methods must change together. Decoding gathers values into locals and a
 * bit mask, and it builds the object only after checking that all three arrived.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LivenessCheckpointApiModelSerializer : GeneratedSerializer<LivenessCheckpointApiModelImpl> {
    /**
     * Formats see this serial name for the type. The element count of 3 must match the three
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.gallerex.sdk.data.remote.model.request.LivenessCheckpointApiModel",
            this,
            3
        ).apply {
            // The false flag marks each element as required, with no default value. That is why
            // the check after decoding demands all three bits.
            addElement("kind", false)
            addElement("timestamp", false)
            addElement("faceAngle", false)
        }

    /**
     * Serializers are listed in element-index order, matching the String, Long and face-angle
     * elements at 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), Long.serializer(), FaceAngleApiModelSerializer)

    override fun serialize(encoder: Encoder, value: LivenessCheckpointApiModelImpl) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.kind)
            encodeLongElement(descriptor, 1, value.timestamp)
            encodeSerializableElement(descriptor, 2, FaceAngleApiModelSerializer, value.faceAngle)
        }
    }

    override fun deserialize(decoder: Decoder): LivenessCheckpointApiModelImpl {
        var kind: String? = null
        var timestamp = 0L
        var faceAngle: FaceAngleApiModel? = null
        // One bit per decoded element: kind = 1, timestamp = 2, faceAngle = 4
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // A format that returns true promises every element in declared order with none
            // missing. Each index is then read once, and the mask is set to all three bits at
            // once.
            if (decodeSequentially()) {
                kind = decodeStringElement(descriptor, 0)
                timestamp = decodeLongElement(descriptor, 1)
                faceAngle = decodeSerializableElement(descriptor, 2, FaceAngleApiModelSerializer, faceAngle)
                seen = 7
            } else {
                // Otherwise the format reports the index of each present element, in any order,
                // until DECODE_DONE. A repeated element overwrites the earlier value, and an index
                // above 2 throws.
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            kind = decodeStringElement(descriptor, i)
                            seen = seen or 1
                        }
                        1 -> {
                            timestamp = decodeLongElement(descriptor, i)
                            seen = seen or 2
                        }
                        2 -> {
                            faceAngle = decodeSerializableElement(descriptor, i, FaceAngleApiModelSerializer, faceAngle)
                            seen = seen or 4
                        }
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
            }
        }
        // Example: input with only kind and faceAngle gives seen = 1 or 4 = 5. Since 5 and 7 = 5,
        // which is not 7, the exception reports timestamp as missing.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Bits 1 and 4 being set shows that kind and faceAngle were assigned, which the !!
        // operators rely on.
        return LivenessCheckpointApiModelImpl(kind!!, timestamp, faceAngle!!)
    }
}
