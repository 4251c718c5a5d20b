/*
 * Converts RequestMetadata to and from kotlinx.serialization formats as a 10-element structure. It
 * delegates nested elements to ScanSettingsSerializer, SystemInfoSerializer and
 * RecordRequestSerializer. Decoding gathers the values plus a bitmask of the elements present and
 * hands both to the RequestMetadata constructor. Encoding skips most optional elements when they
 * equal their defaults, unless the format asks for defaults; those defaults are fixed string
 * literals, null, or a fresh SystemInfo(). Every method shares the descriptor's index order, so
 * adding or moving an element means updating all four places together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RequestMetadataSerializer : GeneratedSerializer<RequestMetadata> {
    /**
     * Indices 0–9 follow this order. Only sourceIp and deviceIntelligence are marked non-optional.
     * sdkVersion and system are optional even though they hold non-nullable types; serialize
     * compares both against default values.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.gallerex.sdk.data.remote.model.request.RequestMetadata", this, 10
        ).apply {
            addElement("deviceType", true)
            addElement("sourceIp", false)
            addElement("sdkSource", true)
            addElement("sdkVersion", true)
            addElement("captureMethod", true)
            addElement("cameraName", true)
            addElement("imageResizeInfo", true)
            addElement("system", true)
            addElement("deviceIntelligence", false)
            addElement("sourcePortrait", true)
        }

    /**
     * Slots match the descriptor indices. sourceIp, sdkVersion and system are non-nullable, while
     * deviceIntelligence at index 8 is nullable even though it is not optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            ScanSettingsSerializer.nullable,
            SystemInfoSerializer,
            RecordRequestSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): RequestMetadata {
        val input = decoder.beginStructure(descriptor)
        var shouldContinueDecoding = true
        // Bit i is set once element i has been read
        var paramindex = 0
        // All holders start as null, including sdkVersion and system, so an element missing from
        // the input reaches the constructor as null with its bit clear.
        var paramDeviceType: String? = null
        var paramSourceIp: String? = null
        var paramSdkSource: String? = null
        var paramSdkVersion: String? = null
        var paramCaptureMethod: String? = null
        var paramCameraName: String? = null
        var paramImageResizeInfo: ScanSettings? = null
        var paramSystem: SystemInfo? = null
        var paramDeviceIntelligence: RecordRequest? = null
        var paramSourcePortrait: Boolean? = null

        // In sequential mode all ten elements come in descriptor order, so the mask is set to 2^10
        // − 1 = 1023, with every bit from 0 to 9 set.
        if (input.decodeSequentially()) {
            paramDeviceType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer) as String?
            paramSourceIp = input.decodeStringElement(descriptor, 1)
            paramSdkSource = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer) as String?
            paramSdkVersion = input.decodeStringElement(descriptor, 3)
            paramCaptureMethod = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer) as String?
            paramCameraName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer) as String?
            paramImageResizeInfo = input.decodeNullableSerializableElement(descriptor, 6, ScanSettingsSerializer) as ScanSettings?
            paramSystem = input.decodeSerializableElement(descriptor, 7, SystemInfoSerializer) as SystemInfo
            paramDeviceIntelligence = input.decodeNullableSerializableElement(descriptor, 8, RecordRequestSerializer) as RecordRequest?
            paramSourcePortrait = input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer) as Boolean?
            paramindex = 1023
        } else while (shouldContinueDecoding) {
            // In indexed mode the decoder supplies each index in whatever order the input has; -1
            // ends the loop and any unexpected index throws UnknownFieldException. Input with only
            // sourceIp, sdkVersion and deviceIntelligence gives a mask of 2 + 8 + 256 = 266.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinueDecoding = false
                0 -> {
                    paramDeviceType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, paramDeviceType) as String?
                    paramindex = paramindex or 1
                }

                1 -> {
                    paramSourceIp = input.decodeStringElement(descriptor, 1)
                    paramindex = paramindex or 2
                }

                2 -> {
                    paramSdkSource = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, paramSdkSource) as String?
                    paramindex = paramindex or 4
                }

                3 -> {
                    paramSdkVersion = input.decodeStringElement(descriptor, 3)
                    paramindex = paramindex or 8
                }

                4 -> {
                    paramCaptureMethod = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, paramCaptureMethod) as String?
                    paramindex = paramindex or 16
                }

                5 -> {
                    paramCameraName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, paramCameraName) as String?
                    paramindex = paramindex or 32
                }

                6 -> {
                    paramImageResizeInfo = input.decodeNullableSerializableElement(descriptor, 6, ScanSettingsSerializer, paramImageResizeInfo) as ScanSettings?
                    paramindex = paramindex or 64
                }

                7 -> {
                    // System is decoded as non-null. The previous holder value is offered to
                    // SystemInfoSerializer, so a repeated key is decoded again with that value
                    // available to it.
                    paramSystem = input.decodeSerializableElement(descriptor, 7, SystemInfoSerializer, paramSystem) as SystemInfo
                    paramindex = paramindex or 128
                }

                8 -> {
                    paramDeviceIntelligence = input.decodeNullableSerializableElement(descriptor, 8, RecordRequestSerializer, paramDeviceIntelligence) as RecordRequest?
                    paramindex = paramindex or 256
                }

                9 -> {
                    paramSourcePortrait = input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, paramSourcePortrait) as Boolean?
                    paramindex = paramindex or 512
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure after either branch; the RequestMetadata is built only after this.
        input.endStructure(descriptor)
        // The mask is the first argument, followed by the ten values in descriptor order.
        return RequestMetadata(
            paramindex, paramDeviceType, paramSourceIp, paramSdkSource, paramSdkVersion,
            paramCaptureMethod, paramCameraName, paramImageResizeInfo, paramSystem, paramDeviceIntelligence,
            paramSourcePortrait
        )
    }

    /**
     * Writes the ten elements in index order. An optional element is skipped when it equals its
     * default and shouldEncodeElementDefault is false. The defaults compared against are the
     * literals in the conditions below, null, and SystemInfo().
     */
    override fun serialize(encoder: Encoder, value: RequestMetadata) {
        val output = encoder.beginStructure(descriptor)
        // deviceType is compared with a non-null literal, so a null deviceType counts as different
        // and is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.deviceType != "mobile") {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.deviceType)
        }
        output.encodeStringElement(descriptor, 1, value.sourceIp)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.sdkSource != "cc_android_sdk") {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.sdkSource)
        }
        // sdkVersion is non-nullable, so it uses encodeStringElement, and it is left out only when
        // it equals its default literal.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.sdkVersion != "1.7.1.357") {
            output.encodeStringElement(descriptor, 3, value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.captureMethod != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.captureMethod)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.cameraName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.cameraName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.imageResizeInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 6, ScanSettingsSerializer, value.imageResizeInfo)
        }
        // Equality with a freshly built SystemInfo() decides whether system is written, so this
        // check depends on how SystemInfo defines equals.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.system != SystemInfo()) {
            output.encodeSerializableElement(descriptor, 7, SystemInfoSerializer, value.system)
        }
        // deviceIntelligence is not optional, so it is written on every call, as an explicit null
        // when absent.
        output.encodeNullableSerializableElement(descriptor, 8, RecordRequestSerializer, value.deviceIntelligence)
        // sourcePortrait is written only when non-null, unless defaults are requested; false is
        // non-null and is therefore written.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.sourcePortrait != null) {
            output.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.sourcePortrait)
        }
        output.endStructure(descriptor)
    }
}
