/*
 * Box for any landmark type FaceRecognizer maps to no named feature.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

data class Unimportant(override val rect: Rect) : FaceFeature()
