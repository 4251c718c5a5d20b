package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

/** Field order and defaults must match RequestMetadataSerializer. */
@Serializable(with = RequestMetadataSerializer::class)
data class RequestMetadata(
    val deviceType: String? = "mobile",
    val sourceIp: String,
    val sdkSource: String? = "cc_android_sdk",
    val sdkVersion: String = "1.7.1.357",
    val captureMethod: String? = null,
    val cameraName: String? = null,
    val imageResizeInfo: ScanSettings? = null,
    val system: SystemInfo = SystemInfo(),
    val deviceIntelligence: RecordRequest? = null,
    val sourcePortrait: Boolean? = null,
) {
    /** Decoding constructor: bit i of [seen] is set when element i was read. */
    internal constructor(
        seen: Int, deviceType: String?, sourceIp: String?, sdkSource: String?, sdkVersion: String?,
        captureMethod: String?, cameraName: String?, imageResizeInfo: ScanSettings?, system: SystemInfo?,
        deviceIntelligence: RecordRequest?, sourcePortrait: Boolean?,
    ) : this(
        if (seen and 1 != 0) deviceType else "mobile",
        sourceIp ?: throw kotlinx.serialization.SerializationException("Field 'sourceIp' is required"),
        if (seen and 4 != 0) sdkSource else "cc_android_sdk",
        if (seen and 8 != 0 && sdkVersion != null) sdkVersion else "1.7.1.357",
        captureMethod, cameraName, imageResizeInfo,
        if (seen and 128 != 0 && system != null) system else SystemInfo(),
        deviceIntelligence, sourcePortrait,
    )
}
