/*
 * Box FaceRecognizer builds around the LEFT_EYE landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class LeftEye(override val rect: Rect) : FaceFeature()
