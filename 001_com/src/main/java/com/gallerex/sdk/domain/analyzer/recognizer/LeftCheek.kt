/*
 * A FaceFeature data class carrying one Rect; equality follows that Rect.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

internal data class LeftCheek(override val rect: Rect) : FaceFeature()
