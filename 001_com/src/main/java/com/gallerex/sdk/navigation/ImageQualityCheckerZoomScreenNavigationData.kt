/*
 * Serializable navigation argument carrying one PreviewType value; enum constants serialize by
 * name, so renaming one changes the encoded route.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.Serializable

/**
 * @see SerializableDestination
 */
@Serializable
data class ImageQualityCheckerZoomScreenNavigationData(
    val previewType: PreviewType,
) : SerializableDestination() {
    @Serializable
    enum class PreviewType {
        SHOW_PREVIEW,
        HIDE_PREVIEW,
        DocumentFront,
        DocumentBack,
        Selfie
    }
}
