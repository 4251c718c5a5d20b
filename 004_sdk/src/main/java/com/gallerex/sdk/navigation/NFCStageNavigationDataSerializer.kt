/*
 * Converts NFCStageNavigationData to and from a two-element kotlinx.serialization structure:
 * element 0 is the nfc stage, written with Stage.CustomStage.NFC's serializer, and element 1 is
 * documentKey as a string. Both elements are required. Reading accepts both sequential and indexed
 * decoders and tracks which elements arrived in a bitmask. Writing always emits both elements in
 * index order. The descriptor, childSerializers and the indices used in serialize and deserialize
 * must stay in the same order, or elements will be read into the wrong fields.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NFCStageNavigationDataSerializer : GeneratedSerializer<NFCStageNavigationData> {
    /**
     * elementsCount must equal the number of addElement calls that follow. Element indices are
     * given by the order of those calls, so "nfc" is 0 and "documentKey" is 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.gallerex.sdk.navigation.NFCStageNavigationData",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("nfc", isOptional = false)
        addElement("documentKey", isOptional = false)
    }

    /**
     * Array positions match the descriptor indices, so position 0 is nfc and position 1 is
     * documentKey.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Stage.CustomStage.NFC.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): NFCStageNavigationData {
        val descriptor = descriptor
        // Presence bitmask: 1 means nfc was read and 2 means documentKey was read. For example, a
        // payload with only documentKey leaves seen at 2, and 2 and 3 is 2, not 3, so the check
        // after the loop throws.
        var seen = 0
        var nfc: Stage.CustomStage.NFC? = null
        var documentKey: String? = null
        decoder.beginStructure(descriptor).run {
            // A sequential decoder delivers every element in index order, so both are read
            // directly and the mask is set to 3 in one step.
            if (decodeSequentially()) {
                nfc = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = Stage.CustomStage.NFC.serializer(),
                    previousValue = nfc
                )
                documentKey = decodeStringElement(descriptor = descriptor, index = 1)
                seen = 3
            } else {
                var isActive = true
                while (isActive) {
                    // An indexed decoder may return elements in any order until DECODE_DONE. Any
                    // index other than 0 or 1 raises UnknownFieldException. If an index repeats,
                    // the later value overwrites the earlier one.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> isActive = false
                        0 -> {
                            nfc = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = Stage.CustomStage.NFC.serializer(),
                                previousValue = nfc
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            documentKey = decodeStringElement(descriptor = descriptor, index = 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // endStructure must close the structure opened by beginStructure before the result is
            // built.
            endStructure(descriptor)
        }
        // Both elements are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The mask check has already confirmed both fields were assigned, so requireNotNull here
        // only narrows the nullable locals.
        return NFCStageNavigationData(
            nfc = requireNotNull(nfc),
            documentKey = requireNotNull(documentKey)
        )
    }

    /**
     * Writes the elements in descriptor order with the same serializers, so the output can be read
     * back through either decoding branch.
     */
    override fun serialize(encoder: Encoder, value: NFCStageNavigationData) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = Stage.CustomStage.NFC.serializer(),
                value = value.nfc
            )
            encodeStringElement(descriptor = descriptor, index = 1, value = value.documentKey)
            endStructure(descriptor)
        }
    }
}
