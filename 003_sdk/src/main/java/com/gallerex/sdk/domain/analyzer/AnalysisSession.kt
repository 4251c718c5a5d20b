/*
 * Turns CameraX frames into SelfiePhotoAnalyzingResult values published on resultFlow. The lazily
 * built analyzer launches one coroutine per frame in the given scope and wraps the frame as an ML
 * Kit InputImage. From the first frame that has an image, it computes the target rect and the
 * scan-area sizes. It optionally checks for a document, passes everything to the ImageAnalyzer and
 * emits the result.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AnalysisSession(
    private val previewViewSize: Size,
    private val camera: CameraViewMode?,
    private val asyncImageAnalyzer: ImageAnalyzer,
    private val coroutineScope: CoroutineScope,
    private val scaleFactor: Float?,
    private val documentDetectionEnabled: Boolean

) {
    /**
     * Built with no replay or buffer, so emit suspends until every collector takes the result, and
     * a result emitted while nothing collects is dropped.
     */
    val resultFlow = MutableSharedFlow<SelfiePhotoAnalyzingResult>()
    /**
     * Both lateinit fields are filled from the first frame with a non-null image and reused for
     * every later frame, so later changes in frame size are not picked up.
     */
    private lateinit var targetRect: Rect
    private lateinit var normalizedScanAreaSizes: Size

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    val analyzerProvider: Lazy<ImageAnalysis.Analyzer> = lazy {
        // The analyzer returns at once, and all work happens in the launched coroutine.
        ImageAnalysis.Analyzer { imageProxy ->
            coroutineScope.launch {
                try {
                    // A proxy without a media image is skipped and emits nothing, but it is still
                    // closed in the finally block.
                    imageProxy.image?.let { mediaImage ->
                        val image = InputImage.fromMediaImage(
                            mediaImage,
                            imageProxy.imageInfo.rotationDegrees
                        )
                        if (!::targetRect.isInitialized) {
                            targetRect = calculateTestRect(
                                imageProxy,
                                previewViewSize,
                                camera,
                                scaleFactor,
                            )
                        }

                        if (!::normalizedScanAreaSizes.isInitialized) {
                            normalizedScanAreaSizes = getNormalizedScanAreaSizes(image, imageProxy)
                        }

                        // Null means detection is off; false is reported when detection is on but
                        // camera or scaleFactor is missing, because isDocumentPresent needs both
                        // to be non-null.
                        val documentPresent = if (documentDetectionEnabled) {
                            if (camera == null || scaleFactor == null) false
                            else isDocumentPresent(imageProxy, camera, scaleFactor)
                        } else {
                            null
                        }
                        val result = asyncImageAnalyzer.analyze(
                            image,
                            targetRect,
                            previewViewSize,
                            normalizedScanAreaSizes,
                            documentPresent
                        )
                        resultFlow.emit(result)
                    }
                } finally {
                    // Closing in finally releases the frame back to CameraX even when analysis
                    // throws or the coroutine is cancelled.
                    imageProxy.close()
                }
            }
        }
    }
}
