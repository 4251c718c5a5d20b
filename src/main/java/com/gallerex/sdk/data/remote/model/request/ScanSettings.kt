package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Image size before and after the upload resize. */
@Serializable
data class ScanSettings(
    @SerialName("resizedFrom") @Serializable(with = ResizeInfoSerializer::class) val imageInfoRequest: ResizeInfo,
    @SerialName("resizedTo") @Serializable(with = ResizeInfoSerializer::class) val imageInfoResponse: ResizeInfo,
)

/**
 * Delegates to the generated serializer, so the keys stay resizedFrom and resizedTo rather than
 * the property names.
 */
internal object ScanSettingsSerializer : KSerializer<ScanSettings> by ScanSettings.serializer()
