/*
 * Box FaceRecognizer builds around the RIGHT_EAR landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightEar(override val rect: Rect) : FaceFeature()
