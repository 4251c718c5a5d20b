/*
 * Bridges CameraX frame analysis to a suspending FrameRecognizer and publishes each result on a
 * shared flow. The lazily built analyzer launches one coroutine per frame in the given scope and
 * wraps the frame as an ML Kit InputImage with its rotation. It then fills the cached target
 * rectangle and scan-area size, runs the recognizer and emits the result. analyzerLazy yields the
 * ImageAnalysis.Analyzer for this pipeline.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageAnalysis
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ImageAnalyzerHolder(
    val previewViewSize: Size,
    val cameraController: ScannerMode?,
    val asyncImageAnalyzer: FrameRecognizer,
    val coroutineScope: CoroutineScope,
) {
    /**
     * With no replay or buffer, emit suspends until current collectors take the value and drops it
     * when none are subscribed, so closing each frame waits on collectors.
     */
    val resultFlow = MutableSharedFlow<ImageAnalyzingResult>()
    lateinit var targetRect: Rect
    lateinit var normalizedScanAreaSizes: Size
    /**
     * Created on first access, so one Analyzer instance serves all frames.
     */
    val analyzerLazy = lazy {
        ImageAnalysis.Analyzer { imageProxy ->
            coroutineScope.launch {
                // A proxy without an image is closed and skipped.
                val image = imageProxy.image ?: run {
                    imageProxy.close()
                    return@launch
                }

                val inputImage = InputImage.fromMediaImage(
                    image,
                    imageProxy.imageInfo.rotationDegrees
                )
                // Frame geometry is computed once, from the first analyzed frame
                if (!::targetRect.isInitialized)
                    targetRect = ImageGeometry.toPreviewRect(
                        imageProxy,
                        previewViewSize,
                        cameraController
                    )

                if (!::normalizedScanAreaSizes.isInitialized)
                    normalizedScanAreaSizes = ImageGeometry.rotatedSize(inputImage, imageProxy)

                try {
                    resultFlow.emit(asyncImageAnalyzer.analyze(
                        image = inputImage,
                        targetRect = targetRect,
                        previewSizes = previewViewSize,
                        normalizedScanAreaSizes = normalizedScanAreaSizes
                    ))
                } finally {
                    // Closed after the result is emitted or when analysis fails; CameraX delivers
                    // no further frames until the proxy is released.
                    imageProxy.close()
                }
            }
        }
    }
}
