/*
 * Box FaceRecognizer builds around the NOSE_BASE landmark, scaled to preview.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class NoseBase(override val rect: Rect) : FaceFeature()
