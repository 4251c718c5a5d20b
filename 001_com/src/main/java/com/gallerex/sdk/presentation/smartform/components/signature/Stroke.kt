package com.gallerex.sdk.presentation.smartform.components.signature

/**
 * Represents a single stroke in the signature.
 */
internal data class Stroke(
    val points: List<StrokePoint>
)
