/*
 * Converts ProofOfAddressStageNavigationData to and from any kotlinx.serialization format as a
 * structure of six indexed elements. The descriptor fixes the element names and order,
 * childSerializers supplies the serializer for each index, and deserialize and serialize both walk
 * those same indices. Only the first two elements are required. serialize leaves out the last four
 * when they equal their defaults, and deserialize restores those same defaults when they are
 * absent, so a round trip gives back an equal value. deserialize records the indices it saw in a
 * bitmask and fails if either required index is missing.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProofOfAddressStageNavigationDataSerializer : GeneratedSerializer<ProofOfAddressStageNavigationData> {
    /**
     * An element's index is the position of its addElement call, so these six calls must stay in
     * the same order as childSerializers and the indices used below. The boolean marks optional
     * elements: proofOfAddress and proofOfAddressDocumentType must be present in the input, while
     * the other four may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData", this, 6).apply {
        addElement("proofOfAddress", false)
        addElement("proofOfAddressDocumentType", false)
        addElement("isTwoSided", true)
        addElement("isSecondSide", true)
        addElement("selectedCountry", true)
        addElement("resultImageSource", true)
    }

    /**
     * The serializer at index i must handle element i of the descriptor. Index 1 is wrapped in
     * nullable because the document type may be null. Indices 4 and 5 are used unwrapped because
     * the Country and CaptureSource fields are not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Stage.CustomStage.ProofOfAddress.serializer(),
        ProofOfAddressStageNavigationData.childSerializers[1].nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        ProofOfAddressStageNavigationData.childSerializers[4],
        ProofOfAddressStageNavigationData.childSerializers[5]
    )

    /**
     * Reads the elements into nullable locals and checks that both required ones were seen, then
     * fills the gaps. A missing selectedCountry becomes Country.UNSPECIFIED. A missing
     * resultImageSource becomes CAMERA when proofOfAddress.useLiveCaptureOnly is true, and DISK
     * when it is false or null. Missing isTwoSided and isSecondSide stay null.
     */
    override fun deserialize(decoder: Decoder): ProofOfAddressStageNavigationData {
        val childSerializers = ProofOfAddressStageNavigationData.childSerializers
        var proofOfAddress: Stage.CustomStage.ProofOfAddress? = null
        var proofOfAddressDocumentType: ProofOfAddressDocumentType? = null
        var isTwoSided: Boolean? = null
        var isSecondSide: Boolean? = null
        var selectedCountry: Country? = null
        var resultImageSource: CaptureSource? = null
        // one bit per decoded element index
        var seenElements = 0

        decoder.beginStructure(descriptor).run {
            // A decoder that reports sequential decoding supplies every element in index order, so
            // all six are read straight through without asking for indices.
            if (decodeSequentially()) {
                proofOfAddress = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = Stage.CustomStage.ProofOfAddress.serializer(),
                    previousValue = proofOfAddress
                )
                // childSerializers is an array of KSerializer<*>, so the decoded value comes back
                // untyped and must be cast.
                proofOfAddressDocumentType = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = childSerializers[1],
                    previousValue = proofOfAddressDocumentType
                ) as ProofOfAddressDocumentType?
                isTwoSided = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    deserializer = Boolean.serializer(),
                    previousValue = isTwoSided
                )
                isSecondSide = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    deserializer = Boolean.serializer(),
                    previousValue = isSecondSide
                )
                selectedCountry = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    deserializer = childSerializers[4],
                    previousValue = selectedCountry
                ) as Country
                resultImageSource = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 5,
                    deserializer = childSerializers[5],
                    previousValue = resultImageSource
                ) as CaptureSource
                // Every index was read, so bits 0 to 5 are all set (63).
                seenElements = 0b111111
            } else {
                var isContinueDecodingElements = true
                loop@ while (isContinueDecodingElements) {
                    // decodeElementIndex returns the next index found in the input, in input
                    // order, and may skip optional elements. Any index outside 0 to 5 throws
                    // UnknownFieldException. Index i sets bit 1 shl i, and a repeated index just
                    // sets the same bit again.
                    when (val index = decodeElementIndex(descriptor)) {
                        // decoding finished
                        CompositeDecoder.DECODE_DONE -> isContinueDecodingElements = false
                        0 -> {
                            proofOfAddress = decodeSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = Stage.CustomStage.ProofOfAddress.serializer(),
                                previousValue = proofOfAddress
                            )
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            proofOfAddressDocumentType = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = childSerializers[index],
                                previousValue = proofOfAddressDocumentType
                            ) as ProofOfAddressDocumentType?
                            seenElements = seenElements or 2
                        }
                        2 -> {
                            isTwoSided = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = Boolean.serializer(),
                                previousValue = isTwoSided
                            )
                            seenElements = seenElements or 4
                        }
                        3 -> {
                            isSecondSide = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = Boolean.serializer(),
                                previousValue = isSecondSide
                            )
                            seenElements = seenElements or 8
                        }
                        4 -> {
                            selectedCountry = decodeSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = childSerializers[index],
                                previousValue = selectedCountry
                            ) as Country
                            // This sets bit 4 (0x10). For an input holding only proofOfAddress and
                            // selectedCountry, the mask ends as 1 or 0x10 = 0x11.
                            seenElements = seenElements or 0x10
                        }
                        5 -> {
                            resultImageSource = decodeSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = childSerializers[index],
                                previousValue = resultImageSource
                            ) as CaptureSource
                            seenElements = seenElements or 0x20
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Pairs with beginStructure above and must follow the last element read. The
            // missing-field check runs only after the structure is closed.
            endStructure(descriptor)
        }
        // the first two elements are required
        if ((seenElements and 0b11) != 0b11) {
            // Receives the seen mask and the required mask 0b11, and reports the required elements
            // whose bits are clear. With mask 0x11, 0x11 and 0b11 gives 1, so
            // proofOfAddressDocumentType is reported: although its value may be null, it has to
            // appear in the input, for example as an explicit null.
            throwMissingFieldException(seenElements, 0b11, descriptor)
        }
        // optional elements that were not decoded take the defaults that serialize leaves out
        return ProofOfAddressStageNavigationData(
            proofOfAddress = proofOfAddress!!,
            proofOfAddressDocumentType = proofOfAddressDocumentType,
            isTwoSided = isTwoSided,
            isSecondSide = isSecondSide,
            selectedCountry = selectedCountry ?: Country.UNSPECIFIED,
            resultImageSource = resultImageSource
                ?: if (proofOfAddress!!.useLiveCaptureOnly == true) CaptureSource.CAMERA else CaptureSource.DISK
        )
    }

    /**
     * Elements 0 and 1 are always written, element 1 even when it is null, because decoding
     * requires both.
     */
    override fun serialize(encoder: Encoder, value: ProofOfAddressStageNavigationData) {
        val childSerializers = ProofOfAddressStageNavigationData.childSerializers
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(descriptor, 0, Stage.CustomStage.ProofOfAddress.serializer(), value.proofOfAddress)
            encodeNullableSerializableElement(descriptor, 1, childSerializers[1], value.proofOfAddressDocumentType)
            // An optional element is written when the format asks to encode defaults or when the
            // value differs from the default that deserialize would substitute. For isTwoSided and
            // isSecondSide that default is null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.isTwoSided != null) encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isTwoSided)
            if (shouldEncodeElementDefault(descriptor, 3) || value.isSecondSide != null) encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isSecondSide)
            // The default here is Country.UNSPECIFIED, the same value deserialize fills in.
            if (shouldEncodeElementDefault(descriptor, 4) || value.selectedCountry != Country.UNSPECIFIED) encodeSerializableElement(descriptor, 4, childSerializers[4], value.selectedCountry)
            // The default depends on element 0. With useLiveCaptureOnly true, a CAMERA source is
            // left out and a DISK source is written; with false or null it is the reverse. The
            // decode side computes the same default, so an omitted value comes back unchanged.
            if (shouldEncodeElementDefault(descriptor, 5) || value.resultImageSource != if (value.proofOfAddress.useLiveCaptureOnly == true) CaptureSource.CAMERA else CaptureSource.DISK) encodeSerializableElement(descriptor, 5, childSerializers[5], value.resultImageSource)
            // Closes the structure opened by beginStructure, so every element must be written
            // before this call.
            endStructure(descriptor)
        }
    }
}
