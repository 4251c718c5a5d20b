/*
 * Converts ML Kit text blocks into scan-area boxes and grades how much of the target rect they
 * cover. It also holds the text recognizer, built lazily from TextRecognizerProvider.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.google.mlkit.vision.text.Text

internal object TextRecognizerHelper : ImageRecognizer() {

  val textRecognizerLazy = lazy (TextRecognizerProvider)


  internal fun toTextResult(
    text: Text,
    previewViewSize: Size,
	normalizedScanAreaSizes: Size,
    targetRect: Rect,
  ): DocumentRegularTextRecognizerResult {
    val screenSize = ImageGeometry.screenSize

		// 整形したRectリスト
		val rectList = text.textBlocks
			.filter { it.boundingBox != null }
			.map { it.boundingBox!! }
			.map { rect ->
				if (rect.height() < 10 || rect.width() < 10) return@map Rect(rect).apply { inset(-5, -5) }
				// Boxes at least 10 px in both dimensions pass through unchanged. Smaller ones are
				// copied and grown 5 px per side, so (20,30,26,60) becomes (15,25,31,65), and ML
				// Kit's own Rect is left untouched.
				rect
			}
			.map { rect ->
				ImageGeometry.scalingEntityRect(rect, previewViewSize,normalizedScanAreaSizes,false)
			}
    // Boxes that touch the target are clipped to it and unioned. For example, clips
    // (100,100,300,150) and (120,160,350,200) give (100,100,350,200). With no overlap, the result
    // is Rect(0,0,1,1).
    val recognizeRect = rectList.filter { rect -> Rect.intersects(rect, targetRect) }
			.map { rect -> Rect().apply { setIntersect(rect, targetRect) } }
			.reduceOrNull { acc,rect -> Rect(acc).apply { union(rect) } } ?: Rect(0,0,1,1)

		// 判定
		val quality = if (recognizeRect.height() < targetRect.height() * 0.4 ||
			recognizeRect.width() < targetRect.width() * 0.4 ||
			recognizeRect.height() > targetRect.height() ||
			recognizeRect.width() > targetRect.width())  {
			// A union under 40% of the target's height or width gives AcceptableQuality; so does
			// the 1x1 fallback for any target at least 3 px tall. For example, a 400x200 target
			// needs at least 160x80.
			DocumentRegularTextRecognizerResult(
				rectList + recognizeRect,
				AcceptableQuality
			)
		}
		else {
			DocumentRegularTextRecognizerResult(
				rectList + recognizeRect,
				AlignedState
			)
		}

		return quality
  }

}
