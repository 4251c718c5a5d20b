/*
 * Box FaceRecognizer builds around the MOUTH_BOTTOM landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class Mouth(override val rect: Rect) : FaceFeature()
