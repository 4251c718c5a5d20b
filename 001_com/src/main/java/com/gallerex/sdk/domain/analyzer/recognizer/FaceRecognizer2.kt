/*
 * Grades ML Kit faces into a DocumentFacePhotoResult and holds the face detector, which is built
 * lazily from FaceDetectorProvider.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector

internal object FaceRecognizer2 : ImageRecognizer() {

	val faceDetectorLazy: Lazy<FaceDetector> = lazy (FaceDetectorProvider)


	internal fun toFaceResult(
		faceList: List<Face>,
		previewSize: Size,
		normalizedScanAreaSize: Size,
		targetRect: Rect
	): DocumentFacePhotoResult {
		val faceBoxList = faceList.map { face ->
			face.boundingBox
		}.map { rect ->
			ImageGeometry.scalingEntityRect(rect,previewSize,normalizedScanAreaSize,false)
		}

		// Only the first scaled box decides the state. No boxes gives FrontNotShownResult. A box
		// poking out of the target, e.g. left 50 against a target left of 100, gives
		// AcceptableQuality. A box fully inside gives AlignedState.
		return when {
			faceBoxList.isEmpty() -> DocumentFacePhotoResult(Rect() ,FrontNotShownResult)
			targetRect.contains(faceBoxList.first()).not() -> DocumentFacePhotoResult(faceBoxList.first(),AcceptableQuality)
			else -> DocumentFacePhotoResult(faceBoxList.first() ,AlignedState)
		}
	}

}
