// The runtime's plugin serializer classes are internal, so their visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles VisibilityRulesDto as four independent optional nullable Boolean flags: absent keys
 * decode as null, and null flags are left out on write unless the format encodes defaults.
 */
@OptIn(InternalSerializationApi::class)
public object VisibilityRulesDtoSerializer : GeneratedSerializer<VisibilityRulesDto> {
    /**
     * All four elements are flagged optional (true); indexes 0 to 3 in this order are shared by
     * childSerializers, both decode paths and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.VisibilityRulesDto", this, 4).apply {
            addElement("country", true)
            addElement("classification", true)
            addElement("documentNumber", true)
            addElement("allowTwoSides", true)
        }

    /**
     * One nullable Boolean serializer per element, in descriptor order, so each flag can carry
     * true, false or null.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): VisibilityRulesDto {
        val dec = decoder.beginStructure(descriptor)
        // Every flag starts as null, and no later check requires any of them, so a flag whose key
        // never appears stays null.
        var country: Boolean? = null
        var classification: Boolean? = null
        var documentNumber: Boolean? = null
        var allowTwoSides: Boolean? = null

        // In sequential mode all four flags are read in declared order, each of which may be null.
        if (dec.decodeSequentially()) {
            country = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer
            )
            classification = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                BooleanSerializer
            )
            documentNumber = dec.decodeNullableSerializableElement(
                descriptor,
                2,
                BooleanSerializer
            )
            allowTwoSides = dec.decodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer
            )
        } else {
            var shouldContinue = true

            // The loop accepts keys in any order; for input with allowTwoSides true and country
            // false, it handles index 3 then index 0, and classification and documentNumber stay
            // null.
            while (shouldContinue) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0 -> {
                        // Each branch passes the flag read so far as previousValue, so a repeated
                        // key is handled by the decoder as the API allows.
                        country = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BooleanSerializer,
                            country
                        )
                    }
                    1 -> {
                        classification = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BooleanSerializer,
                            classification
                        )
                    }
                    2 -> {
                        documentNumber = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            BooleanSerializer,
                            documentNumber
                        )
                    }
                    3 -> {
                        allowTwoSides = dec.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            BooleanSerializer,
                            allowTwoSides
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the structure after all reads and before construction.
        dec.endStructure(descriptor)
        // No value is asserted non-null, so an empty structure decodes to a VisibilityRulesDto
        // with all four flags null.
        return VisibilityRulesDto(country, classification, documentNumber, allowTwoSides)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: VisibilityRulesDto) {
        val output = encoder.beginStructure(descriptor)

        // Each flag is checked on its own; for a value with only country set to true and defaults
        // off, only country is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.country != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer,
                value.country
            )
        }

        // classification follows the same rule: written when non-null or when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.classification != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                BooleanSerializer,
                value.classification
            )
        }

        // documentNumber is written under the same condition, at index 2.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.documentNumber != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                BooleanSerializer,
                value.documentNumber
            )
        }

        // allowTwoSides, the last element at index 3, follows the same condition.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.allowTwoSides != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer,
                value.allowTwoSides
            )
        }
        // Closes the structure after any subset of the four flags has been written, including
        // none.
        output.endStructure(descriptor)
    }
}
