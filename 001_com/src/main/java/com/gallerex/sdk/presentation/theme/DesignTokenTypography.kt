/*
 * Holds optional typography tokens decoded with kotlinx.serialization; any style missing from the
 * JSON stays null.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenTypography(
    val title: DesignTokenTextStyle? = null,
    val subtitle: DesignTokenTextStyle? = null,
    @SerialName("body-lg") val bodyLg: DesignTokenTextStyle? = null,
    @SerialName("body-md") val bodyMd: DesignTokenTextStyle? = null,
    @SerialName("body-sm") val bodySm: DesignTokenTextStyle? = null,
    val button: DesignTokenTextStyle? = null,
)
