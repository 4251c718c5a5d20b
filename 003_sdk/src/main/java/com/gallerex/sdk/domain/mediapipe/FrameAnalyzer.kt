package com.gallerex.sdk.domain.mediapipe

import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.data.util.BitmapUtils

/**
 * [ImageAnalysis.Analyzer] that converts each camera frame into a correctly oriented
 * [android.graphics.Bitmap] and hands it to [FaceLandmarkerEngine] for face detection.
 *
 * CameraX delivers frames in sensor orientation; this class rotates them by the frame's
 * reported rotation so MediaPipe processes an upright image.
 * The [timestampProvider] supplies a monotonically increasing millisecond value expected
 * by the LIVE_STREAM MediaPipe API.
 *
 * Each [ImageProxy] is closed automatically via [use] once the frame has been handled.
 *
 * @property engine            The [FaceLandmarkerEngine] to receive preprocessed frames.
 * @property timestampProvider Lambda returning monotonic timestamp in milliseconds.
 */
class FrameAnalyzer(
    private val engine: FaceLandmarkerEngine,
    private val timestampProvider: () -> Long,
) : ImageAnalysis.Analyzer {
    /**
     * Called by CameraX for each incoming camera frame.
     *
     * Skips processing early if the engine is closed, the landmarker is still
     * loading, or the backpressure gate ([FaceLandmarkerEngine.nextDetectionTime] /
     * [FaceLandmarkerEngine.detectionInFlight]) would reject the frame. This avoids
     * allocating and rotating bitmaps for frames that will not be submitted to MediaPipe.
     *
     * @param imageProxy The camera frame. Closed automatically after handling.
     */
    override fun analyze(imageProxy: ImageProxy) {
        // The timestamp is read once per frame, and the same value is used both for the gate below
        // and for submitFrame, so the two checks agree.
        imageProxy.use { proxy ->
            val timestamp = timestampProvider()
            // skip the expensive toBitmap() allocation for frames guaranteed to be rejected.
            // FaceLandmarkerEngine.submitFrame repeats these checks internally as a safety
            // net, but only after the bitmap has already been allocated and rotated.
            if (!FaceLandmarkerEngine.isSupported() ||
                engine.closed.get() ||
                engine.landmarker == null ||
                timestamp < engine.nextDetectionTime.get() ||
                engine.detectionInFlight.get()
            ) {
                // Returning inside use still closes the proxy, so CameraX can deliver the next
                // frame.
                return
            }
            val matrix =
                Matrix().apply {
                    // Rotating by rotationDegrees turns a sensor-oriented frame upright. For
                    // example, a 640x480 frame reported at 90 degrees becomes 480x640.
                    postRotate(proxy.imageInfo.rotationDegrees.toFloat())
                }
            val bitmap = proxy.toBitmap()
            // The rotated bitmap is the one passed on, so frameWidth and frameHeight in results
            // describe the upright image, not the sensor frame.
            val preprocessedBitmap = BitmapUtils.applyMatrix(bitmap, matrix)
            // submitFrame may still drop this frame if another thread won the in-flight race after
            // the checks above.
            engine.submitFrame(preprocessedBitmap, timestamp)
        }
    }
}
