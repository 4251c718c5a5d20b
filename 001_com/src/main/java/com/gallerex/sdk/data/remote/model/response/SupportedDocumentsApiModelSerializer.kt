/*
 * Serializer for SupportedDocumentsApiModel, whose four elements (passport, driving_license,
 * national_identity_card and residence_permit) are all required and all use
 * CountrySettingsMapSerializer. Decoding records which elements arrived in a bitmask and fails
 * with a missing-field error unless all four did, so the non-null constructor call is reached only
 * with every field set. Encoding writes all four with no default check. The serial names are snake
 * case while the Kotlin properties are camel case, so the input must match the descriptor names,
 * not the property names.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SupportedDocumentsApiModelSerializer : GeneratedSerializer<SupportedDocumentsApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModel", this, 4).apply {
            // false marks each element required, which matches the mask check in deserialize.
            addElement("passport", false)
            addElement("driving_license", false)
            addElement("national_identity_card", false)
            addElement("residence_permit", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CountrySettingsMapSerializer,
            CountrySettingsMapSerializer,
            CountrySettingsMapSerializer,
            CountrySettingsMapSerializer
        )

    override fun deserialize(decoder: Decoder): SupportedDocumentsApiModel {
        val descriptor0 = descriptor
        val beginStructure = decoder.beginStructure(descriptor0)
        var _passport: CountrySettingsMap? = null
        var _drivingLicense: CountrySettingsMap? = null
        var _nationalIdentityCard: CountrySettingsMap? = null
        var _residencePermit: CountrySettingsMap? = null
        // seen holds one bit per element index: 1 for passport, 2 for driving_license, 4 for
        // national_identity_card and 8 for residence_permit. A value of 15 means all four arrived.
        var seen = 0
        if (beginStructure.decodeSequentially()) {
            _passport = beginStructure.decodeSerializableElement(descriptor0, 0, CountrySettingsMapSerializer, _passport)
            _drivingLicense = beginStructure.decodeSerializableElement(descriptor0, 1, CountrySettingsMapSerializer, _drivingLicense)
            _nationalIdentityCard = beginStructure.decodeSerializableElement(descriptor0, 2, CountrySettingsMapSerializer, _nationalIdentityCard)
            _residencePermit = beginStructure.decodeSerializableElement(descriptor0, 3, CountrySettingsMapSerializer, _residencePermit)
            // Sequential decoding reads every element, so the mask is set to 15 directly.
            seen = 15
        } else {
            var decoding = true
            while (decoding) {
                // Each branch sets its element's bit together with the assignment. DECODE_DONE
                // ends the loop, and other indexes raise UnknownFieldException.
                when (val elementIndex = beginStructure.decodeElementIndex(descriptor0)) {
                    0 -> {
                        _passport = beginStructure.decodeSerializableElement(descriptor0, 0, CountrySettingsMapSerializer, _passport)
                        seen = seen or 1
                    }
                    1 -> {
                        _drivingLicense = beginStructure.decodeSerializableElement(descriptor0, 1, CountrySettingsMapSerializer, _drivingLicense)
                        seen = seen or 2
                    }
                    2 -> {
                        _nationalIdentityCard = beginStructure.decodeSerializableElement(descriptor0, 2, CountrySettingsMapSerializer, _nationalIdentityCard)
                        seen = seen or 4
                    }
                    3 -> {
                        _residencePermit = beginStructure.decodeSerializableElement(descriptor0, 3, CountrySettingsMapSerializer, _residencePermit)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        beginStructure.endStructure(descriptor0)
        // All four elements are required
        if ((seen and 15) != 15) {
            // Example: input with only passport and residence_permit leaves seen = 1 or 8 = 9.
            // Since 9 and 15 is 9, not 15, the call reports the elements whose bits are absent,
            // here driving_license and national_identity_card.
            throwMissingFieldException(seen, 15, descriptor0)
        }
        // Each bit is set only together with its assignment, so passing the mask check means all
        // four locals were assigned before these !! assertions.
        return SupportedDocumentsApiModel(_passport!!, _drivingLicense!!, _nationalIdentityCard!!, _residencePermit!!)
    }

    override fun serialize(encoder: Encoder, value: SupportedDocumentsApiModel) {
        // The required elements are written unconditionally, in index order.
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, CountrySettingsMapSerializer, value.passport)
        output.encodeSerializableElement(descriptor, 1, CountrySettingsMapSerializer, value.drivingLicense)
        output.encodeSerializableElement(descriptor, 2, CountrySettingsMapSerializer, value.nationalIdentityCard)
        output.encodeSerializableElement(descriptor, 3, CountrySettingsMapSerializer, value.residencePermit)
        output.endStructure(descriptor)
    }
}
