/*
 * Serializable navigation payload whose preview type defaults to proof of address when omitted.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ImageQualityCheckerZoomScreenNavigationData(
    val previewType: JourneyScreenData = JourneyScreenData.PROOF_OF_ADDRESS
): SerializableScreen()
