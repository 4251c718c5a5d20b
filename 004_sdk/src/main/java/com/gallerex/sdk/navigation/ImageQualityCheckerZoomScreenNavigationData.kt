/*
 * Serializable navigation payload that carries the image quality preview type.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ImageQualityCheckerZoomScreenNavigationData(
    val previewType: ImageQualityPreviewType,
) : NavRoute()
