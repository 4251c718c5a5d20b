/*
 * Box FaceRecognizer builds around the RIGHT_CHEEK landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class RightCheek(override val rect: Rect) : FaceFeature()
