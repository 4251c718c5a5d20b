/*
 * Bounding box of the first detected face, scaled to preview space.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class Scull(override val rect: Rect) : FaceFeature()
