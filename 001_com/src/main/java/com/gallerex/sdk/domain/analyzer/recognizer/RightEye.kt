/*
 * Box FaceRecognizer builds around the RIGHT_EYE landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightEye(override val rect: Rect) : FaceFeature()
