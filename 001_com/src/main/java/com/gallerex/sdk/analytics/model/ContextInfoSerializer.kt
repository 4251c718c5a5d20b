/*
 * Converts ContextInfo to and from a fifteen-element kotlinx.serialization structure in which
 * every element is optional. The descriptor, childSerializers, serialize and deserialize all
 * address elements by indices 0–14. Each of the three methods that handles cameraSettings takes
 * its map serializer from position 7 of ContextInfo.childSerializers. Encoding omits strings equal
 * to "", omits nested objects and the map when null, and omits isCrossDevice when false, unless
 * the format asks for defaults. Decoding records arrivals in a bit mask and maps missing or null
 * strings to "", so no input is rejected for lacking a field.
 */
package com.gallerex.sdk.analytics.model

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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ContextInfo].
 *
 * ```
 * {
 *     "sourceIp": <String?>,
 *     "source": <String?>,
 *     "sdkSource": <String?>,
 *     "sdkVersion": <String?>,
 *     "userAgent": <String?>,
 *     "captureMethod": <String?>,
 *     "cameraName": <String?>,
 *     "cameraSettings": <Map?>,
 *     "isCrossDevice": <Boolean>,
 *     "explicitLocale": <String?>,
 *     "systemLocale": <String?>,
 *     "referrer": <String?>,
 *     "system": <...>,
 *     "device": <...>,
 *     "screen": <...>
 * }
 * ```
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ContextInfoSerializer : GeneratedSerializer<ContextInfo> {
    /**
     * All fifteen elements are registered as optional, so no key is mandatory. The serial name is
     * the nested ContextInfo name under AnalyticsApiEvent, not this object's own name, and the
     * count 15 must match the addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.analytics.model.AnalyticsApiEvent.ContextInfo", this, 15).apply {
            addElement("sourceIp", true)
            addElement("source", true)
            addElement("sdkSource", true)
            addElement("sdkVersion", true)
            addElement("userAgent", true)
            addElement("captureMethod", true)
            addElement("cameraName", true)
            addElement("cameraSettings", true)
            addElement("isCrossDevice", true)
            addElement("explicitLocale", true)
            addElement("systemLocale", true)
            addElement("referrer", true)
            addElement("system", true)
            addElement("device", true)
            addElement("screen", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 7 of ContextInfo.childSerializers is reused for cameraSettings and cast to a
        // Map<String, String> serializer. The cast is unchecked, so that position must hold a
        // serializer for that map type. isCrossDevice (index 8) is the only entry not wrapped in
        // nullable.
        val ser = ContextInfo.childSerializers
        return arrayOf(
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable,
            (ser[7] as KSerializer<Map<String, String>>).nullable,
            Boolean.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            SystemInfoSerializer.nullable, DeviceInfoSerializer.nullable, ScreenInfoSerializer.nullable
        )
    }

    /**
     * String fields are compared with "" rather than null, so an empty string is omitted.
     */
    override fun serialize(encoder: Encoder, value: ContextInfo) {
        encoder.encodeStructure(descriptor) {
            // Fetched once per call, so the cameraSettings element below uses the same map
            // serializer that deserialize reads with.
            val ser = ContextInfo.childSerializers
            // Example: sourceIp = "" is skipped, and on decode it comes back as "" (absent).
            if (shouldEncodeElementDefault(descriptor, 0) || value.sourceIp != "")
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sourceIp)
            if (shouldEncodeElementDefault(descriptor, 1) || value.source != "")
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.source)
            if (shouldEncodeElementDefault(descriptor, 2) || value.sdkSource != "")
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sdkSource)
            if (shouldEncodeElementDefault(descriptor, 3) || value.sdkVersion != "")
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.sdkVersion)
            if (shouldEncodeElementDefault(descriptor, 4) || value.userAgent != "")
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.userAgent)
            if (shouldEncodeElementDefault(descriptor, 5) || value.captureMethod != "")
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.captureMethod)
            if (shouldEncodeElementDefault(descriptor, 6) || value.cameraName != "")
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.cameraName)
            // Non-string members use their own empty value as the skip test: cameraSettings is
            // skipped when null, as are system, device and screen below.
            if (shouldEncodeElementDefault(descriptor, 7) || value.cameraSettings != null)
                encodeNullableSerializableElement(descriptor, 7, ser[7] as KSerializer<Map<String, String>>, value.cameraSettings)
            // isCrossDevice is written only when true, or when defaults are requested. False
            // produces no key, and deserialize then leaves its local at false, so the round trip
            // keeps the value.
            if (shouldEncodeElementDefault(descriptor, 8) || value.isCrossDevice)
                encodeBooleanElement(descriptor, 8, value.isCrossDevice)
            if (shouldEncodeElementDefault(descriptor, 9) || value.explicitLocale != "")
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.explicitLocale)
            if (shouldEncodeElementDefault(descriptor, 10) || value.systemLocale != "")
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.systemLocale)
            if (shouldEncodeElementDefault(descriptor, 11) || value.referrer != "")
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.referrer)
            // The nested system, device and screen objects are delegated to their own serializers
            // as nullable elements at indices 12–14.
            if (shouldEncodeElementDefault(descriptor, 12) || value.system != null)
                encodeNullableSerializableElement(descriptor, 12, SystemInfoSerializer, value.system)
            if (shouldEncodeElementDefault(descriptor, 13) || value.device != null)
                encodeNullableSerializableElement(descriptor, 13, DeviceInfoSerializer, value.device)
            if (shouldEncodeElementDefault(descriptor, 14) || value.screen != null)
                encodeNullableSerializableElement(descriptor, 14, ScreenInfoSerializer, value.screen)
        }
    }

    /**
     * Collects elements into nullable locals, either sequentially or by index, then builds
     * ContextInfo once. There is no required-field check, so an empty object {} decodes to "" for
     * every string, false for isCrossDevice, and null for the map and the three nested objects.
     */
    override fun deserialize(decoder: Decoder): ContextInfo =
        decoder.decodeStructure(descriptor) {
            // Bit i records that element i was read. Only the bits of the ten string elements are
            // consulted when building the result. Example: {"source": null} gives seen = 0x2 with
            // source null, so source becomes "" via the elvis, and sourceIp, whose bit 0x1 is
            // clear, also becomes "".
            var seen = 0
            var sourceIp: String? = null; var source: String? = null
            var sdkSource: String? = null; var sdkVersion: String? = null
            var userAgent: String? = null; var captureMethod: String? = null
            var cameraName: String? = null; var cameraSettings: Map<String, String>? = null
            // isCrossDevice is a plain Boolean starting at false, which matches the value
            // serialize omits.
            var isCrossDevice = false; var explicitLocale: String? = null
            var systemLocale: String? = null; var referrer: String? = null
            var system: SystemInfo? = null; var device: DeviceInfo? = null; var screen: ScreenInfo? = null
            // Sequential path for formats that guarantee all fifteen elements in descriptor order,
            // so each element is read without an index lookup.
            if (decodeSequentially()) {
                val ser = ContextInfo.childSerializers
                sourceIp = decodeNullableSerializableElement(descriptor, 0, String.serializer(), sourceIp)
                source = decodeNullableSerializableElement(descriptor, 1, String.serializer(), source)
                sdkSource = decodeNullableSerializableElement(descriptor, 2, String.serializer(), sdkSource)
                sdkVersion = decodeNullableSerializableElement(descriptor, 3, String.serializer(), sdkVersion)
                userAgent = decodeNullableSerializableElement(descriptor, 4, String.serializer(), userAgent)
                captureMethod = decodeNullableSerializableElement(descriptor, 5, String.serializer(), captureMethod)
                cameraName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), cameraName)
                cameraSettings = decodeNullableSerializableElement(descriptor, 7, ser[7] as KSerializer<Map<String, String>>, cameraSettings)
                isCrossDevice = decodeBooleanElement(descriptor, 8)
                explicitLocale = decodeNullableSerializableElement(descriptor, 9, String.serializer(), explicitLocale)
                systemLocale = decodeNullableSerializableElement(descriptor, 10, String.serializer(), systemLocale)
                referrer = decodeNullableSerializableElement(descriptor, 11, String.serializer(), referrer)
                system = decodeNullableSerializableElement(descriptor, 12, SystemInfoSerializer, system)
                device = decodeNullableSerializableElement(descriptor, 13, DeviceInfoSerializer, device)
                screen = decodeNullableSerializableElement(descriptor, 14, ScreenInfoSerializer, screen)
                // 0x7FFF sets bits 0–14, marking all fifteen elements as present, so every string
                // takes its decoded value or "" if that value was null.
                seen = 0x7FFF
            } else {
                // Keyed path: elements may arrive in any order or not at all, and a repeated key
                // overwrites the earlier value while setting the same bit again.
                val ser = ContextInfo.childSerializers
                while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> { sourceIp = decodeNullableSerializableElement(descriptor, 0, String.serializer(), sourceIp); seen = seen or 0x1 }
                        1 -> { source = decodeNullableSerializableElement(descriptor, 1, String.serializer(), source); seen = seen or 0x2 }
                        2 -> { sdkSource = decodeNullableSerializableElement(descriptor, 2, String.serializer(), sdkSource); seen = seen or 0x4 }
                        3 -> { sdkVersion = decodeNullableSerializableElement(descriptor, 3, String.serializer(), sdkVersion); seen = seen or 0x8 }
                        4 -> { userAgent = decodeNullableSerializableElement(descriptor, 4, String.serializer(), userAgent); seen = seen or 0x10 }
                        5 -> { captureMethod = decodeNullableSerializableElement(descriptor, 5, String.serializer(), captureMethod); seen = seen or 0x20 }
                        6 -> { cameraName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), cameraName); seen = seen or 0x40 }
                        7 -> { cameraSettings = decodeNullableSerializableElement(descriptor, 7, ser[7] as KSerializer<Map<String, String>>, cameraSettings); seen = seen or 0x80 }
                        // decodeBooleanElement reads a non-null Boolean, so this index has no null
                        // form, unlike every other element.
                        8 -> { isCrossDevice = decodeBooleanElement(descriptor, 8); seen = seen or 0x100 }
                        9 -> { explicitLocale = decodeNullableSerializableElement(descriptor, 9, String.serializer(), explicitLocale); seen = seen or 0x200 }
                        10 -> { systemLocale = decodeNullableSerializableElement(descriptor, 10, String.serializer(), systemLocale); seen = seen or 0x400 }
                        11 -> { referrer = decodeNullableSerializableElement(descriptor, 11, String.serializer(), referrer); seen = seen or 0x800 }
                        12 -> { system = decodeNullableSerializableElement(descriptor, 12, SystemInfoSerializer, system); seen = seen or 0x1000 }
                        13 -> { device = decodeNullableSerializableElement(descriptor, 13, DeviceInfoSerializer, device); seen = seen or 0x2000 }
                        14 -> { screen = decodeNullableSerializableElement(descriptor, 14, ScreenInfoSerializer, screen); seen = seen or 0x4000 }
                        // DECODE_DONE ends the loop, and any other index outside 0–14 throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Absent string fields and explicit nulls fall back to ""
            ContextInfo(
                sourceIp = if ((seen and 0x1) != 0) sourceIp ?: "" else "",
                source = if ((seen and 0x2) != 0) source ?: "" else "",
                sdkSource = if ((seen and 0x4) != 0) sdkSource ?: "" else "",
                sdkVersion = if ((seen and 0x8) != 0) sdkVersion ?: "" else "",
                userAgent = if ((seen and 0x10) != 0) userAgent ?: "" else "",
                captureMethod = if ((seen and 0x20) != 0) captureMethod ?: "" else "",
                cameraName = if ((seen and 0x40) != 0) cameraName ?: "" else "",
                cameraSettings = cameraSettings,
                isCrossDevice = isCrossDevice,
                explicitLocale = if ((seen and 0x200) != 0) explicitLocale ?: "" else "",
                systemLocale = if ((seen and 0x400) != 0) systemLocale ?: "" else "",
                referrer = if ((seen and 0x800) != 0) referrer ?: "" else "",
                system = system, device = device, screen = screen
            )
        }
}
